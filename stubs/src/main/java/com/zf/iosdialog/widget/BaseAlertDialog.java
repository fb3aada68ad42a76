// Stand-in for the iOS-style dialog library (com.zf.iosdialog): what its AlertDialog, AlertDialog2 and AlertDialog3 share.
// The views are built in code, with the ids the library's layouts give them.
package com.zf.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.oblevio.o2o.R;

public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> {
	private final Context context;
	private Dialog dialog;
	private final LinearLayout root, buttons;
	private final TextView txt_title, txt_msg;
	private final Button btn_neg, btn_pos;

	protected BaseAlertDialog(Context context) {
		// The views use the caller's context, so a listener's v.getContext() is the caller's activity.
		this.context = context;
		root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		root.setPadding(pad, pad, pad, pad / 2);
		root.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
		txt_title = addText(root, R.id.txt_title, 18);
		txt_title.setTypeface(Typeface.DEFAULT_BOLD);
		txt_msg = addText(root, R.id.txt_msg, 16);
		buttons = new LinearLayout(context);
		root.addView(buttons);
		btn_neg = addButton(R.id.btn_neg, 0);
		btn_pos = addButton(R.id.btn_pos, 1);
	}

	private TextView addText(LinearLayout root, int id, int sp) {
		TextView tv = new TextView(context);
		tv.setId(id);
		tv.setTextSize(sp);
		tv.setTextColor(Color.BLACK);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, 0, 0, sp);
		tv.setVisibility(View.GONE);
		root.addView(tv);
		return tv;
	}

	/** Adds a hidden button at the given place in the button row. */
	protected Button addButton(int id, int index) {
		Button b = new Button(context);
		b.setId(id);
		b.setVisibility(View.GONE);
		buttons.addView(b, index, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return b;
	}

	/** Shows the button; a click runs the listener, then dismisses the dialog. */
	protected T bind(Button b, String text, final OnClickListener listener) {
		b.setText(text);
		b.setVisibility(View.VISIBLE);
		b.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				}
				dialog.dismiss();
			}
		});
		return self();
	}

	@SuppressWarnings("unchecked")
	private T self() {
		return (T) this;
	}

	/** Creates the dialog, as the library's builder() does: what reaches the dialog comes after it. */
	public T builder() {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);
		return self();
	}

	public T setTitle(String title) {
		txt_title.setText(title);
		txt_title.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
		return self();
	}

	public T setMsg(String msg) {
		txt_msg.setText(msg);
		txt_msg.setVisibility(msg == null || msg.length() == 0 ? View.GONE : View.VISIBLE);
		return self();
	}

	public T setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return self();
	}

	public T setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return self();
	}

	public T setPositiveButton(String text, OnClickListener listener) {
		return bind(btn_pos, text, listener);
	}

	public T setNegativeButton(String text, OnClickListener listener) {
		return bind(btn_neg, text, listener);
	}

	public void setOnDissMiss(DialogInterface.OnDismissListener listener) {
		dialog.setOnDismissListener(listener);
	}

	public void show() {
		dialog.show();
	}
}
