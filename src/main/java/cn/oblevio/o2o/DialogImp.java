/*
 * Builds a new DialogUtils on each call and shows its loading dialog. It passes msg only when msg
 * is non-empty, and returns the showing dialog so the caller can dismiss it.
 */
package cn.oblevio.o2o;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import cn.oblevio.o2o.utils.DialogUtils;

import net.duohuo.dhroid.dialog.IDialog;

/**
 * The app's IDialog: the loading dialog of DialogUtils.
 */
public class DialogImp implements IDialog {

	@Override
	public Dialog showProgressDialog(Context context, String msg) {
		DialogUtils utils = new DialogUtils(context);
		Dialog dialog = TextUtils.isEmpty(msg) ? utils.getLoad() : utils.getLoad(msg);
		dialog.show();
		return dialog;
	}
}
