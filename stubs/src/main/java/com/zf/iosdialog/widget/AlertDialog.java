// Stand-in for the iOS-style dialog library's AlertDialog: title, message, a negative and a positive button.
package com.zf.iosdialog.widget;

import android.content.Context;

public class AlertDialog extends BaseAlertDialog<AlertDialog> {

	public AlertDialog(Context context) {
		super(context);
	}
}
