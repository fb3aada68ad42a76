// Stand-in for the iOS-style dialog library's AlertDialog3 (an announcement dialog): title, message, a negative and a positive button.
package com.zf.iosdialog.widget;

import android.content.Context;

public class AlertDialog3 extends BaseAlertDialog<AlertDialog3> {

	public AlertDialog3(Context context) {
		super(context);
	}
}
