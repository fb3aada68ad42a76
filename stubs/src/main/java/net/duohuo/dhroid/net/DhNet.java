// Stands in for dhroid's DhNet: a form-encoded request on a thread pool, with the task's
// doInBackground on the pool thread and its doInUI on the main thread.
package net.duohuo.dhroid.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.duohuo.dhroid.Const;
import net.duohuo.dhroid.db.DhDB;
import net.duohuo.dhroid.dialog.IDialog;
import net.duohuo.dhroid.ioc.IocContainer;

public class DhNet {
	/** Shown instead of the progress dialog by doPostInDialog, when set. */
	public interface LoadingCallBack {
		void showLoading();

		void dismissLoading();
	}

	private static ExecutorService pool;
	private String url;
	private Map<String, Object> params = new HashMap<String, Object>();
	private boolean useCache;
	private LoadingCallBack loadingCallBack;

	public DhNet() {
	}

	public DhNet(String url) {
		this.url = url;
	}

	public DhNet(String url, Map<String, Object> params) {
		this.url = url;
		setParams(params);
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params == null ? new HashMap<String, Object>() : new HashMap<String, Object>(params);
	}

	public DhNet addParam(String key, Object value) {
		params.put(key, value);
		return this;
	}

	/** Keeps each reply; when the network fails the last reply to the same request is used. */
	public DhNet useCache() {
		useCache = true;
		return this;
	}

	public void setLoadingCallBack(LoadingCallBack loadingCallBack) {
		this.loadingCallBack = loadingCallBack;
	}

	public DhNet doPost(NetTask task) {
		return execute(task, false);
	}

	/** Like doPost, with the loading callback, or else the IoC IDialog's progress dialog, shown until the reply. */
	public DhNet doPostInDialog(NetTask task) {
		return execute(task, true);
	}

	private static synchronized ExecutorService pool() {
		if (pool == null) {
			pool = Executors.newFixedThreadPool(Math.max(1, Const.net_pool_size));
		}
		return pool;
	}

	/** Whether the context is, or wraps, an activity that is not finishing: a dialog needs one. */
	private static boolean isLive(Context c) {
		while (c instanceof ContextWrapper && !(c instanceof Activity)) {
			c = ((ContextWrapper) c).getBaseContext();
		}
		return c instanceof Activity && !((Activity) c).isFinishing();
	}

	private DhNet execute(final NetTask task, boolean inDialog) {
		final LoadingCallBack loading = inDialog ? loadingCallBack : null;
		Dialog shown = null;
		if (loading != null) {
			loading.showLoading();
		} else if (inDialog && isLive(task.mContext)) {
			IDialog dialoger = IocContainer.getShare().get(IDialog.class);
			if (dialoger != null) {
				shown = dialoger.showProgressDialog(task.mContext, "");
			}
		}
		final Dialog dialog = shown;
		final String url = this.url;
		final Map<String, Object> all = new HashMap<String, Object>();
		GlobalParams global = IocContainer.getShare().get(GlobalParams.class);
		if (global != null && global.getGlobalParams() != null) {
			all.putAll(global.getGlobalParams());
		}
		all.putAll(params);
		final boolean cache = useCache;
		pool().execute(new Runnable() {
			@Override
			public void run() {
				String getUrl = url;
				try {
					getUrl = url + "?" + NetUtil.encode(new TreeMap<String, Object>(all));
				} catch (IOException e) {
					e.printStackTrace();
				}
				DhDB db = cache ? IocContainer.getShare().get(DhDB.class) : null;
				String raw = null;
				try {
					raw = NetUtil.sync(url, "POST", all);
					if (db != null) {
						db.put(getUrl, raw);
					}
				} catch (IOException e) {
					e.printStackTrace();
					if (db != null) {
						raw = db.get(getUrl);
					}
				}
				final Response response = new Response(raw);
				response.url = url;
				response.getUrl = getUrl;
				try {
					task.doInBackground(response);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (loading != null) {
							loading.dismissLoading();
						}
						if (dialog != null && dialog.isShowing()) {
							try {
								dialog.dismiss();
							} catch (RuntimeException e) {
								e.printStackTrace();
							}
						}
						task.doInUI(response, 0);
					}
				});
			}
		});
		return this;
	}
}
