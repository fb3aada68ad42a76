/*
 * Posts a topic title and content to /forum/topic/add, either in a fixed circle taken from the
 * intent or in one picked from a spinner filled by /forum/theme/list. On send it checks the
 * circle, then the title, then the content. When a photo path is given, the upload runs first and
 * its returned id is sent as img_id; otherwise img_id is 0.
 */
package cn.oblevio.o2o;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.utils.UserDataUtils;
import cn.oblevio.o2o.utils.Utils;

import java.io.File;
import java.util.Map;

import net.duohuo.dhroid.ioc.annotation.InjectView;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;
import net.duohuo.dhroid.util.ViewUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Writes a topic in the circle THEME_ID (shown by THEME_NAME and THEME_URL, the title starting
 * as PRE_TITLE), or in the circle picked from the circle list when no THEME_ID is given. The
 * photo PATH, if any, is uploaded first and sent as img_id.
 */
public class PostAdd extends BaseActivity {
	private static final int SEND = 1;
	@InjectView(id = R.id.sp_type)
	Spinner sp_type;
	@InjectView(id = R.id.ed_input)
	EditText ed_title;
	@InjectView(id = R.id.ed_content)
	EditText ed_content;
	private int theme_id;
	private String path;
	private JSONArray themes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_add);
		setTitle("发帖");
		// A missing THEME_ID gives 0, which is what shows the circle picker and loads the circle
		// list.
		theme_id = getIntent().getIntExtra("THEME_ID", 0);
		path = getIntent().getStringExtra("PATH");
		ed_title.setText(getIntent().getStringExtra("PRE_TITLE"));
		ViewUtil.bindView(findViewById(R.id.tv_name), getIntent().getStringExtra("THEME_NAME"));
		ViewUtil.bindView(findViewById(R.id.connerImg), getIntent().getStringExtra("THEME_URL"), "POST_IMG_TYPE");
		if (path != null) {
			// The local path is turned into a file URI so the image binder loads the picked photo
			// from disk.
			ViewUtil.bindView(findViewById(R.id.img), "file://" + path, "POST_IMG_TYPE");
		}
		if (theme_id == 0) {
			sp_type.setVisibility(View.VISIBLE);
			loadThemes();
		}
	}

	/** Fills the circle picker from /forum/theme/list. */
	private void loadThemes() {
		Map<String, Object> par = UserDataUtils.getPar();
		// Asks for up to 9999 rows so the whole circle list arrives in one page.
		par.put("rows", 9999);
		getDhNet(ConstUrl.get("/forum/theme/list", ConstUrl.TYPE.Forum), par).doPostInDialog(new NetCallBack(this) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				super.doInUI(response, transfer);
				if (response.isSuccess() && response.jSONArray() != null) {
					// Kept in the same order as the spinner entries, so the selected position
					// indexes straight into this array at send time.
					themes = response.jSONArray();
					ArrayAdapter<String> names = new ArrayAdapter<String>(PostAdd.this,
							android.R.layout.simple_spinner_item);
					for (int i = 0; i < themes.length(); i++) {
						names.add(JSONUtil.getString(JSONUtil.getJSONObjectAt(themes, i), "theme_name"));
					}
					sp_type.setAdapter(names);
				}
			}
		});
	}

	@Override
	protected void onCreateMenu(MenuItems items) {
		super.onCreateMenu(items);
		items.add("发布", SEND, MenuItem.Graty.Right);
	}

	@Override
	protected void onMenuItemClick(MenuItem item) {
		super.onMenuItemClick(item);
		if (item.getId() != SEND) {
			return;
		}
		// A fixed theme_id ignores the spinner. Otherwise the id comes from the themes element at
		// the selected position, for example position 2 reads theme_id from the third element.
		final int theme = theme_id != 0 ? theme_id
				: JSONUtil.getInt(JSONUtil.getJSONObjectAt(themes, sp_type.getSelectedItemPosition()), "theme_id");
		// A circle id of 0 is rejected before the title and content are checked.
		if (theme == 0) {
			toast("请选择圈子");
		} else if (TextUtils.isEmpty(ed_title.getText().toString().trim())) {
			toast("请输入标题");
		} else if (TextUtils.isEmpty(ed_content.getText().toString().trim())) {
			toast("请输入内容");
		} else if (path != null) {
			Utils.uploadFile(this, "forum", new File(path), new Utils.OnUploadFileCallBack() {
				@Override
				public void finish(JSONObject jo) {
					addPost(theme, JSONUtil.getInt(jo, "id"));
				}
			});
		} else {
			addPost(theme, 0);
		}
	}

	private void addPost(int theme, int img_id) {
		Map<String, Object> par = UserDataUtils.getPar();
		par.put("theme_id", theme);
		par.put("topic_title", ed_title.getText().toString());
		par.put("content", ed_content.getText().toString());
		// 0 is sent when no photo path was given.
		par.put("img_id", img_id);
		getDhNet(ConstUrl.get("/forum/topic/add", ConstUrl.TYPE.Forum), par).doPostInDialog(new NetCallBack(this) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				super.doInUI(response, transfer);
				// On success the page closes. On failure it stays open so the same text can be
				// sent again.
				if (response.isSuccess()) {
					toast("发帖成功");
					finish();
				} else {
					toast("发帖失败");
				}
			}
		});
	}
}
