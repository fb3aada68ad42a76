package cn.oblevio.o2o.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.oblevio.o2o.App;
import cn.oblevio.o2o.ShakeDebugActivity;

/**
 * 长按文字弹出的操作框（复制）。
 */
public class SelDialogUtils {

	public void show(final Activity activity, final String text) {
		new AlertDialog.Builder(activity).setItems(new String[] { "复制" }, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ShakeDebugActivity.copy(text, activity);
				App.toast("复制成功");
			}
		}).show();
	}
}
