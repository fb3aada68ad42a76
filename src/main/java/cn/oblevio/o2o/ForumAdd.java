/*
 * Calling setContentView(0) in onCreate makes BaseListActivity bind the list and call
 * bindListItem, which sets up the JsonAdapter's URL, row layout and fields. The handler for the
 * "added" field both labels and arms each row's button. join posts the change and redraws the list
 * once the reply arrives.
 */
package cn.oblevio.o2o;

import android.os.Bundle;
import android.view.View;

import cn.oblevio.o2o.adapter.FieldMap;
import cn.oblevio.o2o.adapter.JsonAdapter;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.task.ForumAddTask;
import cn.oblevio.o2o.utils.UserDataUtils;

import java.util.Map;

import me.maxwin.view.XListView;

import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;

import org.json.JSONObject;

/**
 * Lists the circles (/forum/theme/list, "added" 1 for a joined one); each row's button joins or
 * quits its circle through ForumAddTask, which sets result 200 on a change.
 */
public class ForumAdd extends JsonListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("添加圈子");
		// Passing 0 makes the list the whole content. Because this is the first call, it also
		// binds the adapter and runs first().
		setContentView(0);
	}

	@Override
	protected void bindListItem(JsonAdapter adapter, XListView listView) {
		super.bindListItem(adapter, listView);
		adapter.seturl(ConstUrl.get("/forum/theme/list", ConstUrl.TYPE.Forum));
		adapter.setmResource(R.layout.forum_add_sub);
		adapter.addField("img_url", R.id.connerImg, "Default");
		adapter.addField("theme_name", R.id.tv_name);
		adapter.addField("intro", R.id.tv_desc);
		adapter.addField(new FieldMap("added", R.id.tv_add) {
			@Override
			public Object fix(final View itemV, Integer position, Object o, Object jobj) {
				final JSONObject jo = (JSONObject) jobj;
				// Any value other than ForumAddTask.ADD, including a missing one, counts as not
				// joined.
				final boolean added = JSONUtil.getInt(jo, "added") == ForumAddTask.ADD;
				// The listener is set again on every bind, so a reused row view acts on the JSON
				// and state of the item it now shows.
				itemV.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						join(jo, itemV, added);
					}
				});
				return added ? "已加入" : "加入";
			}
		});
	}

	/** Joins the row's circle, or quits it when added; the row shows the new state. */
	private void join(JSONObject jo, View itemV, boolean added) {
		Map<String, Object> par = UserDataUtils.getPar();
		par.put("theme_id", JSONUtil.getInt(jo, "theme_id"));
		// The added flag picks the endpoint: a joined circle is quit and any other is joined, and
		// theme_id comes from the row.
		getDhNet(ConstUrl.get(added ? "/forum/theme/quit" : "/forum/theme/join", ConstUrl.TYPE.Forum), par)
				.doPostInDialog(new ForumAddTask(this, jo, itemV, added) {
					@Override
					public void doInUI(Response response, Integer transfer) {
						super.doInUI(response, transfer);
						// Runs after ForumAddTask has handled the reply, so the rows are bound
						// again and each button label is recomputed.
						adapter.notifyDataSetChanged();
					}
				});
	}
}
