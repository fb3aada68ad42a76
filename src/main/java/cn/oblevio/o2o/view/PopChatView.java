package cn.oblevio.o2o.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import cn.oblevio.o2o.R;

/**
 * The reply input bar at the bottom of the screen: a text field, a button switching between the
 * keyboard and an emoji grid, and a send button that hands the text and the item given to show to
 * the callback.
 */
public class PopChatView<T> extends PopupWindow {

	public interface ChatViewCallBack<T> {
		void send(CharSequence text, T item);

		/** The face button was switched: isKeyBord is true when the keyboard is up, false for the emoji grid. */
		void onTogle(boolean isKeyBord, View btn);
	}

	private static final String[] EMOJIS = { "😀", "😁", "😂", "😊", "😍", "😘", "😜", "😎", "😭", "😡", "👍", "👏",
			"🙏", "💪", "🌹", "❤" };
	private Activity activity;
	private ChatViewCallBack<T> callBack;
	private View view;
	private EditText ed_input;
	private View btn_face;
	private GridView emojis;
	private T item;

	public PopChatView(Activity activity, ChatViewCallBack<T> callBack) {
		super(activity);
		this.activity = activity;
		this.callBack = callBack;
		view = activity.getLayoutInflater().inflate(R.layout.pop_chat_input, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xffffffff));
		setInputMethodMode(INPUT_METHOD_NEEDED);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		ed_input = (EditText) view.findViewById(R.id.ed_input);
		btn_face = view.findViewById(R.id.btn_face);
		emojis = (GridView) view.findViewById(R.id.Emoji_GridView);
		emojis.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, EMOJIS));
		emojis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				ed_input.getText().insert(ed_input.getSelectionStart(), EMOJIS[position]);
			}
		});
		btn_face.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showKeyBord(emojis.getVisibility() == View.VISIBLE);
			}
		});
		view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CharSequence text = ed_input.getText().toString().trim();
				if (text.length() > 0) {
					PopChatView.this.callBack.send(text, item);
					ed_input.setText("");
					hide();
				}
			}
		});
	}

	/**
	 * Shows the bar at the bottom of anchor's window for a reply to item, hinting at toName.
	 */
	public void show(View anchor, T item, String toName) {
		this.item = item;
		ed_input.setHint(toName == null ? "回复" : "回复 " + toName);
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		ed_input.requestFocus();
		showKeyBord(true);
	}

	public void hide() {
		if (isShowing()) {
			imm().hideSoftInputFromWindow(ed_input.getWindowToken(), 0);
			dismiss();
		}
	}

	public View findViewById(int id) {
		return view.findViewById(id);
	}

	private void showKeyBord(boolean keyBord) {
		emojis.setVisibility(keyBord ? View.GONE : View.VISIBLE);
		if (keyBord) {
			imm().showSoftInput(ed_input, 0);
		} else {
			imm().hideSoftInputFromWindow(ed_input.getWindowToken(), 0);
		}
		callBack.onTogle(keyBord, btn_face);
	}

	private InputMethodManager imm() {
		return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
