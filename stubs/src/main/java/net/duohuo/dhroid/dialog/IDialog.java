// Stands in for dhroid's IDialog: the dialogs the library shows, implemented by the app.
package net.duohuo.dhroid.dialog;

import android.app.Dialog;
import android.content.Context;

public interface IDialog {
	/** Shows a progress dialog with the message and returns it, for the caller to dismiss. */
	Dialog showProgressDialog(Context context, String msg);
}
