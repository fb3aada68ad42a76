/*
 * Pages query results into a list adapter. first() or refresh() reset the page counter and call
 * showNext, which marks the adapter busy, may show progress, bumps the page and hands the shared
 * callback to a NormalRunable. The callback's background half runs the TaskCallBack with the
 * accumulated WhereBuilder. Its UI half appends the rows, clears the busy flag, hides progress and
 * notifies the success listener. setTaskCallBack must be called before loading.
 */
package cn.oblevio.o2o.adapter;

import android.app.Dialog;
import android.content.Context;

import cn.oblevio.o2o.utils.Utils;

import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.util.List;

import net.duohuo.dhroid.adapter.BeanAdapter;
import net.duohuo.dhroid.adapter.INetAdapter;
import net.duohuo.dhroid.dialog.IDialog;
import net.duohuo.dhroid.ioc.IocContainer;
import net.duohuo.dhroid.net.DhNet;

public abstract class NormalAdapter<T> extends BeanAdapter<T> implements INetAdapter {

	/**
	 * Last page requested, with 0 meaning none yet. showNext increments it before each request, so
	 * first() asks for page 1 and the next showNext asks for page 2.
	 */
	private int pageNo;
	/**
	 * Set by showNext and cleared only in doInUi, so while a page is in flight further showNext,
	 * first and refresh calls do nothing.
	 */
	private Boolean isLoading = false;

	private boolean showProgressOnLoadFrist;

	private Object timeline;
	
	private DhNet.LoadingCallBack loadingCallBack;
	
	private TaskCallBack<T> taskCallBack;
	
	private int pageSize = 20;
	
	public int getPageSize() {
		return pageSize;
	}

	private Class<T> queryClzz;

	private IDialog dialoger;

	private LoadBeanSuccessCallBack loadSuccessCallBack;

	private boolean hasMore;

	private Dialog progressDialoger;
	private NormalRunable<T> normalRunable; 

	private NormalRunableCallBack<T> callback = new NormalRunableCallBack<T>(){

		@Override
		public List<T> doInBackground(Class<T> clazz) {
			try {
				if (whereBuilder == null) {
					whereBuilder = WhereBuilder.b();
				}
				// Runs on the executor thread and reads pageNo and pageSize at that moment. Any
				// exception is printed and becomes a null result, including the
				// NullPointerException when no taskCallBack was set.
				return taskCallBack.doInBackground(clazz, whereBuilder,pageNo, pageSize);
			} catch (RuntimeException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public void doInUi(List<T> datas) {
			Utils.Log("inner excute doInUi!");
			try {
				if (datas != null) {
					addAll(datas);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {

				// Runs in finally so the busy flag resets even when addAll throws or data is null.
				// It is cleared before the success listener runs, so the listener can request the
				// next page.
				isLoading = false;
				if (loadingCallBack == null) {
					if (progressDialoger != null && progressDialoger.isShowing()) {
						progressDialoger.dismiss();
						progressDialoger = null;
					}
				} else {
					loadingCallBack.dismissLoading();
				}

				
				if (loadSuccessCallBack != null) {
					loadSuccessCallBack.callBack(datas);
				}

			}
		}
		
	};

	public NormalAdapter(Context context) {
		super(context);
		dialoger = IocContainer.getShare().get(IDialog.class);
		normalRunable=new NormalRunable<T>();
	}

	@Override
	public String getTag() {
		return null;
	}

	@Override
	public void refresh() {
		if (!isLoading) {//不处于加载中
			// Unlike first(), drops the rows already shown and loads page 1 without a progress
			// indicator.
			clear();
			showProgressOnLoadFrist = false;
			hasMore = true;
			pageNo = 0;
			timeline = null;
			showNext();
		}
	}

	public void setLoadingCallBack() {
	}

	public void setOnBeanLoadSuccess(
			LoadBeanSuccessCallBack loadSuccessCallBack) {
		this.loadSuccessCallBack = loadSuccessCallBack;

	}

	@Override
	public void removeOnLoadSuccess(LoadSuccessCallBack loadSuccessCallBack) {
		
	}

	@Override
	public void setOnTempLoadSuccess(LoadSuccessCallBack loadSuccessCallBack) {
		
	}
	@Override
	public Boolean hasMore() {
		return null;
	}

	public DhNet.LoadingCallBack getLoadingCallBack() {
		return loadingCallBack;
	}

	public void setLoadingCallBack(DhNet.LoadingCallBack loadingCallBack) {
		this.loadingCallBack = loadingCallBack;
	}
	public void showNext(boolean isFirst) {
		synchronized (isLoading) {
			if (isLoading) {
				return;
			}
			isLoading = true;
		}
		
		// show progress only for the first page of a first() load
		if (isFirst && showProgressOnLoadFrist && pageNo == 0) {
			if (loadingCallBack == null) {
				// Without a loadingCallBack the adapter shows its own dialog and keeps it for
				// doInUi to dismiss; with one, showLoading here pairs with dismissLoading there.
				progressDialoger = dialoger.showProgressDialog(mContext, "");
			} else {
				loadingCallBack.showLoading();
			}
		}

		pageNo++;
		normalRunable.setPageNo(pageNo);
		normalRunable.setStep(pageSize);
		normalRunable.setClazz(queryClzz);
		
		normalRunable.excute(callback);
	
	}

	@Override
	public void showNext() {
		showNext(false);
	}

	@Override
	public void showNextInDialog() {
		
	}
	@Override
	public void first() {
		if (!isLoading) {
			showProgressOnLoadFrist = true;
			hasMore = true;
			pageNo = 0;
			timeline = null;
			showNext(true);
		}
	}

	@Override
	public void setOnLoadSuccess(LoadSuccessCallBack loadSuccessCallBack) {
		
	}
	
	public void setTaskCallBack(TaskCallBack<T> taskCallBack) {
		this.taskCallBack = taskCallBack;
	
	}
	

	public interface TaskCallBack<T> {
		List<T> doInBackground(Class<T> clazz, WhereBuilder whereBuilder,int pageNo, int pageSize);
	}

	public void setQueryClazz(Class<T> queryClzz) {
		this.queryClzz = queryClzz;
	}
	public void setPageSize(int size){
		pageSize=size;
	}
	
	
	private WhereBuilder whereBuilder;

	/**
	 * The first call starts the builder with this condition and later calls AND onto it. For
	 * example, where("a","=",1) then where("b",">",2) gives a = 1 AND b > 2 for every later page,
	 * since no reset clears the builder.
	 */
	public WhereBuilder where(String colum, String eq, Object value) {
		if (whereBuilder == null) {
			whereBuilder = WhereBuilder.b(colum, eq, value);
		} else {
			whereBuilder.and(colum, eq, value);
		}
		return whereBuilder;
	}
	
	public WhereBuilder order(String columName, boolean desc) {
		if (whereBuilder == null) {
			whereBuilder = WhereBuilder.b();
		}
		whereBuilder.order(columName,desc);
		return whereBuilder;
	}
}
