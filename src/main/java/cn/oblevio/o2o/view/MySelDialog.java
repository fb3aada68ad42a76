package cn.oblevio.o2o.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog to pick one of a list of texts. Each getInstance is a new dialog keeping its own data;
 * the last pick becomes the next preselected entry.
 */
public class MySelDialog {

	public interface DialogSelCallBack {
		void onSel(int position, String name);
	}

	private Context context;
	private String title;
	private String[] data;
	private int position = -1;
	private DialogSelCallBack callBack;

	private MySelDialog(Context context) {
		this.context = context;
	}

	public static MySelDialog getInstance(Context context) {
		return new MySelDialog(context);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setData(String[] data) {
		this.data = data;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setCallBack(DialogSelCallBack callBack) {
		this.callBack = callBack;
	}

	public void show() {
		new AlertDialog.Builder(context).setTitle(title)
				.setSingleChoiceItems(data, position, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						position = which;
						dialog.dismiss();
						if (callBack != null) {
							callBack.onSel(which, data[which]);
						}
					}
				}).show();
	}
}
