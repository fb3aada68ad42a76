/*
 * Lets the user type a reply to one forum topic and post it. onCreate builds a single full-screen
 * EditText, the menu adds a send item, and a click on it runs send, which checks the text, posts
 * it with the topic id and, on success, ends the screen.
 */
package cn.oblevio.o2o;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;

import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.utils.UserDataUtils;

import java.util.Map;

import net.duohuo.dhroid.net.Response;

/**
 * Writes a reply to the topic POST_ID; a reply sent closes the screen with result 200.
 */
public class PostReply extends BaseActivity {
	private static final int SEND = 1;
	private int topic_id;
	private EditText ed_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no POST_ID extra the topic id is 0 and is sent as such.
		topic_id = getIntent().getIntExtra("POST_ID", 0);
		setTitle("回复");
		ed_content = new EditText(this);
		ed_content.setGravity(Gravity.TOP);
		ed_content.setHint("回复内容");
		setContentView(ed_content);
	}

	@Override
	protected void onCreateMenu(MenuItems items) {
		super.onCreateMenu(items);
		items.add("发送", SEND, MenuItem.Graty.Right);
	}

	@Override
	protected void onMenuItemClick(MenuItem item) {
		super.onMenuItemClick(item);
		if (item.getId() == SEND) {
			send();
		}
	}

	private void send() {
		String text = ed_content.getText().toString();
		// Whitespace-only text is refused, yet the text as typed, untrimmed, is what gets sent.
		if (TextUtils.isEmpty(text.trim())) {
			toast("请输入回复内容");
			return;
		}
		Map<String, Object> par = UserDataUtils.getPar();
		par.put("topic_id", topic_id);
		par.put("text", text);
		getDhNet(ConstUrl.get("/forum/topic/reply/add", ConstUrl.TYPE.Forum), par).doPostInDialog(new NetCallBack(this) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				super.doInUI(response, transfer);
				if (response.isSuccess()) {
					toast("回复成功");
					setResult(200);
					finish();
				} else {
					// On failure the screen stays open with the text kept, so the user can send
					// again.
					toast("回复失败");
				}
			}
		});
	}
}
