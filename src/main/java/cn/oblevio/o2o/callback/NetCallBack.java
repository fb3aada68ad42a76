/*
 * Base network callback that checks each response for codes 3 or 5, decodes the body in place and
 * logs the exchange. doInBackground does this under a lock on App.get(). For those codes it posts
 * one shared alert onto MainActivity whose buttons fire ev_main_clearAll, disconnect push and open
 * LoginActivity. doInUI only adds debug toasts when ConstUrl.LOG_ENABLE is set.
 */
package cn.oblevio.o2o.callback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cn.oblevio.o2o.App;
import cn.oblevio.o2o.LoginActivity;
import cn.oblevio.o2o.MainActivity;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.utils.LogUtils;
import cn.oblevio.o2o.utils.UserDataUtils;
import cn.oblevio.o2o.utils.Utils;

import com.mark.push.service.PushService;
import com.zf.iosdialog.widget.AlertDialog;

import net.duohuo.dhroid.net.NetTask;
import net.duohuo.dhroid.net.Response;

public abstract class NetCallBack extends NetTask{
	private Activity cur;
	/**
	 * Passed to Utils.decode for every response; the one-argument constructor keeps it true.
	 */
	private boolean isUseSession=true;
	/**
	 * Static, so one dialog is shared by all callbacks. It is non-null while shown and reset on
	 * dismiss, so a burst of such responses shows it only once.
	 */
	protected static AlertDialog alertTimeOut;
	public NetCallBack(Context mContext) {
		super(mContext);
	}
	public NetCallBack(Context mContext,boolean isUseSession) {
		super(mContext);
		this.isUseSession=isUseSession;
	}
	@Override
	public void doInUI(Response response, Integer transfer) {
		try {
			 if (response.getCode() == 3
					|| response.getCode() == 5) {
				if (ConstUrl.LOG_ENABLE) {
					App.toast("用户不在在");
				}
			 }
			
			
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!response.isSuccess()) {
			if (ConstUrl.LOG_ENABLE) {
				App.toastDebug(response.msg);
			}
		}
	}
	

	@Override
	public void doInBackground(Response response) {
		
		
		try {
			 // Locks on the application object, so this block runs in only one callback at a time
			 // across all instances.
			 synchronized (App.get()) {
					if (response.getCode() == 3
							|| response.getCode() == 5) {
						// Posted to the UI thread because the dialog needs the activity; decoding
						// below carries on without waiting for it.
						App.runInUi(new Runnable() {							
							@Override
							public void run() {
								cur = MainActivity.getInstance();
								// Skips the prompt when no main activity instance exists or it is
								// finishing.
								if (cur != null && !cur.isFinishing()) {
									if (alertTimeOut == null) {
										alertTimeOut = new AlertDialog(cur)
												.builder().setTitle("温馨提示")
												.setMsg("你的帐号在其他手机上登录或者登录超时")
												.setPositiveButton("登录", new View.OnClickListener() {
																		private String user_key;

														@Override
														public void onClick(View v) {
															if (UserDataUtils.getInstance() != null) {
																user_key = UserDataUtils.getInstance().getUser_key();
															}
															if (MainActivity.getInstance() != null) {
																App.fireEvent("ev_main_clearAll",user_key);
															}
															if (PushService.getInstance() != null) {
																PushService.getInstance().disconnect();
															}															
															// Uses cur, the activity captured when the dialog
															// was built.
															Intent intent = new Intent(cur,LoginActivity.class);
															intent.putExtra("ONLY_CLOSE", true);
															cur.startActivity(intent);

														}
												}).setNegativeButton("取消",	new View.OnClickListener() {
																			private Object user_key;

															@Override
															public void onClick(
																	View v) {
																if (UserDataUtils.getInstance() != null) {
																	user_key = UserDataUtils
																			.getInstance()
																			.getUser_key();
																}
																if (MainActivity.getInstance() != null) {
																	App.fireEvent(
																					"ev_main_clearAll",
																					user_key);
																}
																if (PushService.getInstance() != null) {
																	PushService.getInstance().disconnect();
																}
																Intent intent = new Intent(cur,LoginActivity.class);
																intent.putExtra("ONLY_CLOSE", true);
																cur.startActivity(intent);
															}
														}

												);
										alertTimeOut.show();
										alertTimeOut.setOnDissMiss(new DialogInterface.OnDismissListener() {
																			
											@Override
											public void onDismiss(DialogInterface arg0) {
												alertTimeOut = null;
											}
										});
									}									
								}
							}
						});


					}
					// Runs for every response code, replacing the raw content with its decoded
					// form so later handlers read the decoded text.
					String json=response.content;
					json=Utils.decode(json, isUseSession);
					response.content=json;
					
				}
			// Separate try, so a logging failure is printed on its own after the content has
			// already been decoded.
			try {
				 synchronized (App.get()) {
					
						String url=response.getUrl();
						String getUrl=response.getGetUrl();					
						
						url=Utils.dealUrlGetMethod(url);
						
						// Logs the URL after dealUrlGetMethod, with the decoded content beside the
						// raw result.
						Utils.saveHttpResultRawLog(response.content,response.msg,response.code,response.result,url, getUrl);
					    getUrl=response.getGetUrl();
						LogUtils.log("duohuo_DhNet", "相关接口："+url+"\n Get连接："+getUrl+"\n 转换成JSON:"+response.content+"\n 原始数据:"+response.result);
						
						
					}
			} catch (RuntimeException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	 
		
	}
	
	
}
