/*
 * Runs a callback's background step on a static fixed-size thread pool shared by every instance.
 * It then posts message 100 to a Handler so doInUi gets the result on the handler's thread.
 */
package cn.oblevio.o2o.adapter;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import net.duohuo.dhroid.Const;

public class NormalRunable<T> {
	
	 NormalRunableCallBack callBack;
	 Future<?> feture;
	 private Class<T> clazz = null;
	 private int pageNo;
	 private int pageSize;

	 /**
	  * A no-argument Handler binds to the Looper of the thread constructing this runner, which is
	  * where doInUi will run.
	  */
	 MyHandle handler= new MyHandle();
	 
	 public Class<T> getClazz() {
			return clazz;
	 }
	public void setClazz(Class<T> clazz) {
			this.clazz = clazz;
	 }
	public  NormalRunable excute(final NormalRunableCallBack<T> callback) {
		
		this.callBack=callback;
		this.feture = executeRunalle( new Runnable() {
			public void run() {
				// clazz is read when the task runs, not when excute is called.
				List<T> datas = callback.doInBackground(clazz);
				if (handler!=null) {
					handler.setCallBack(callback, datas);
					handler.sendEmptyMessage(100);
				}
			}
		});
		
		return this;
	 }
	 
	 
	 static ExecutorService executorService;
	public static  Future<?> executeRunalle(Runnable runnable) {
		if (executorService == null) {
			// Created lazily on first use with Const.net_pool_size threads.
			executorService = Executors.newFixedThreadPool(Const.net_pool_size);
		}
		
		return executorService.submit(runnable);
	}
	 class MyHandle extends Handler{
			 
		 		
		 		private NormalRunableCallBack<T> callback;
		 		private List<T> datas;

		 		@Override
		 		public void handleMessage(Message msg) {
		 			super.handleMessage(msg);
		 			switch (msg.what) {
		 			case 100:
		 				// Uses the runner's callBack field, set by the latest excute, together
		 				// with the data stored by setCallBack.
		 				if (callBack!=null) {
		 					callBack.doInUi(datas);
		 				}
		 				break;

		 			default:
		 				break;
		 			}
		 		}

		 		public void setCallBack(NormalRunableCallBack<T> callback,
		 				List<T> datas) {
		 			this.callback=callback;
		 			this.datas=datas;	
		 		}
		 	}
	public void setPageNo(int pageNo) {
		this.pageNo=pageNo;
		
	}
	public void setStep(int pageSize) {
		this.pageSize=pageSize;		
	}
	
}
