/*
 * Shows the choices of one profile-extension group as check boxes and keeps what was ticked in a
 * static map, keyed by group name and shared by every instance. onCreate picks the group and its
 * choices by the POSITION extra and ticks those already saved; the confirm item saves the new
 * choice, fires an event and closes. getIdsEx turns the whole map into JSON, and clearAll empties
 * it.
 */
package cn.oblevio.o2o;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.oblevio.o2o.utils.AppTree;
import cn.oblevio.o2o.utils.TreeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.duohuo.dhroid.ioc.annotation.InjectView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择资料扩展项：一组（GROUP_NAMES[POSITION]）的可选项，确定后记下所选 id 并发出
 * RegExSelActivity_RESULT_SUCCESS(组, id 集, 名称集, POSITION)。
 */
public class RegExSelActivity extends BaseActivity {
	/** 各组已选的 id，直到 clearAll */
	private static final Map<String, HashSet<String>> selIds = new HashMap<String, HashSet<String>>();
	@InjectView(id = R.id.ly_content)
	LinearLayout ly_content;
	private String group;
	private int position;
	/**
	 * boxes and items are parallel lists: the box at index i stands for items.get(i), which the
	 * confirm handler relies on.
	 */
	private final List<CheckBox> boxes = new ArrayList<CheckBox>();
	private final List<AppTree> items = new ArrayList<AppTree>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reg_ex_sel);
		position = getIntent().getIntExtra("POSITION", 0);
		// POSITION indexes both name arrays and, below, the tree's children, so the three must
		// line up.
		group = getIntent().getStringArrayExtra("GROUP_NAMES")[position];
		setTitle(getIntent().getStringArrayExtra("ITEM_NAMES")[position]);
		final boolean isMan = getIntent().getBooleanExtra(RegExActivity.IS_MAN, false);
		TreeUtil.init(this, new TreeUtil.TreeCallBack() {
			@Override
			public void onSuccess(AppTree rootMan, AppTree rootWoman) {
				items.addAll((isMan ? rootMan : rootWoman).getChild().get(position).getChild());
			}
		});
		HashSet<String> sel = selIds.get(group);
		for (AppTree item : items) {
			CheckBox cb = (CheckBox) getLayoutInflater().inflate(R.layout.reg_ex_sel_item, ly_content, false);
			cb.setText(item.getItemName());
			// A box starts ticked when the group's saved set holds its id, so reopening the screen
			// shows the earlier choice.
			cb.setChecked(sel != null && sel.contains(item.getItemId()));
			ly_content.addView(cb);
			boxes.add(cb);
		}
	}

	@Override
	protected void onCreateMenu(MenuItems items) {
		super.onCreateMenu(items);
		items.add("确定", 1, MenuItem.Graty.Right);
	}

	@Override
	protected void onMenuItemClick(MenuItem item) {
		HashSet<String> ids = new HashSet<String>();
		HashSet<String> names = new HashSet<String>();
		for (int i = 0; i < boxes.size(); i++) {
			if (boxes.get(i).isChecked()) {
				ids.add(items.get(i).getItemId());
				names.add(items.get(i).getItemName());
			}
		}
		// An empty choice drops the group entirely, so getIdsEx returns null once no group has any
		// id.
		if (ids.isEmpty()) {
			selIds.remove(group);
		} else {
			selIds.put(group, ids);
		}
		App.fireEvent("RegExSelActivity_RESULT_SUCCESS", group, ids, names, position);
		finish();
	}

	/** 全部所选，{组: [id, …]} 的 JSON 文本；未选时为 null */
	public static String getIdsEx() {
		if (selIds.isEmpty()) {
			return null;
		}
		JSONObject jo = new JSONObject();
		try {
			for (Map.Entry<String, HashSet<String>> e : selIds.entrySet()) {
				jo.put(e.getKey(), new JSONArray(e.getValue()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jo.toString();
	}

	public static void clearAll() {
		selIds.clear();
	}
}
