// Stand-in for the iOS-style dialog library's AlertDialog2: an AlertDialog with a third, "select" button between the other two.
package com.zf.iosdialog.widget;

import android.content.Context;
import android.view.View.OnClickListener;
import android.widget.Button;

import cn.oblevio.o2o.R;

public class AlertDialog2 extends BaseAlertDialog<AlertDialog2> {
	private final Button btn_sel;

	public AlertDialog2(Context context) {
		super(context);
		btn_sel = addButton(R.id.btn_sel, 1);
	}

	public AlertDialog2 setSelectButton(String text, OnClickListener listener) {
		return bind(btn_sel, text, listener);
	}
}
