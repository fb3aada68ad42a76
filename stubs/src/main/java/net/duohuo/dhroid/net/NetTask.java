// Stands in for dhroid's NetTask: the callback of a DhNet request.
package net.duohuo.dhroid.net;

import android.content.Context;

public abstract class NetTask {
	protected Context mContext;

	public NetTask(Context context) {
		mContext = context;
	}

	/** Runs on a pool thread before doInUI. */
	public void doInBackground(Response response) {
	}

	/** Runs on the main thread with the response. */
	public abstract void doInUI(Response response, Integer transfer);
}
