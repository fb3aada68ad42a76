/*
 * Shows a modal daily sign-in dialog whose seven day images and sign button image come from the
 * forum sign info endpoint. show and showForce each post for that info, build a Registration, keep
 * it in the static dialoga, and start loading every image through one shared callback. The dialog
 * is shown only after the last distinct image has finished, successfully or not. Pressing the sign
 * button posts a sign-in, loads the returned images again, and then switches the button to simply
 * closing the dialog. The callback objects and the dialog share the static dialoga and its
 * regSuccessFlag.
 */
package cn.oblevio.o2o.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.oblevio.o2o.App;
import cn.oblevio.o2o.R;
import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;

import com.zf.iosdialog.widget.AlertDialog;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;

import org.json.JSONObject;

public class Registration {
	
	/**
	 * Response code saved by showForce, where 300 makes the sign button only close the dialog;
	 * show leaves it at 0.
	 */
	protected int code;
	private Context            context;
	private Display            display;
	private Dialog             dialog;
	private LinearLayout       lLayout_bg;
	private LinearLayout       lLayout_bg_bd;
	private View               btn_close;
	private ImageView          btn_register;

	private ImageView r_day1;

	private ImageView r_day2;

	private ImageView r_day3;

	private ImageView r_day4;

	private ImageView r_day5;

	private ImageView r_day6;

	private ImageView r_day7;
	/**
	 * True once signing in is done (or showForce got code 300): the close button then skips its
	 * confirmation and the sign button just dismisses. The dismiss listener set in show() puts it
	 * back to false.
	 */
	boolean           regSuccessFlag = false;
	
	
	/**
	 * The dialog most recently built by show or showForce, read by every callback; the
	 * account-check callback nulls it after dismissing it.
	 */
	protected static Registration dialoga;
	
	/**
	 * Only keeps the context and default display; builder() must run before any method that uses
	 * the dialog or its views.
	 */
	public Registration(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}
	
	/**
	 * Builds and shows the dialog only when the info request succeeds; any other response shows
	 * nothing.
	 */
	public static void show(Context context){
		
		Map<String, Object> par = UserDataUtils.getPar();
		DhNet dhNet = new DhNet(ConstUrl.get("/forum/sign/info", ConstUrl.TYPE.Forum), par);
		dhNet.doPost(new NetCallBack(context) {
			
			private Registration reg;
			// URIs still loading. When this set becomes empty, onLoadSussess runs, once: a URI
			// shown in several slots is removed by its first callback only.
			private Set<String> regUrisSet =new HashSet<String>();
			//接口获取注册信息后异步加载这些图片
			private App.BitmapLoadCallBack callBack=new App.BitmapLoadCallBack() {
				@Override
				public void onLoadFailed(ImageView container, String uri) {
					// remove() returns false for a URI not in the set, so repeat callbacks for it
					// cannot start onLoadSussess a second time.
					if(regUrisSet.remove(uri) && regUrisSet.size()==0)
						onLoadSussess();
				}
				@Override
				public void onLoadCompleted(ImageView container, String uri) {
					Utils.Log("uri="+uri);
					if(regUrisSet.remove(uri) && regUrisSet.size()==0)
						onLoadSussess();
				}
			};
			private boolean flagFirst=true;

			// With flagFirst true, this is the first load: it wires the sign button and shows the
			// dialog. With flagFirst false, the images returned by the sign-in request have
			// loaded, so the dialog is already open and only its success state is applied.
			private void onLoadSussess() {
				// Passed to Utils.checkIsAnyOneUsr; when onOk runs, it closes the dialog and
				// clears dialoga so later callbacks do not reuse it.
				final Utils.CheckIsAnyCallBack callback = new Utils.CheckIsAnyCallBack() {
					
					@Override
					public void onOk() {
						if(dialoga!=null){
							dialoga.dialog.dismiss();
							dialoga=null;
						}
					}
				};
				// Reached after a sign-in request succeeded and set flagFirst to false;
				// lLayout_bg_bd, hidden on the press, is made visible again.
				if(!flagFirst){
					dialoga.lLayout_bg_bd.setVisibility(View.VISIBLE);
					App.toast("签到成功");
					if(UserDataUtils.getInstance()!=null){
						App.fireEvent("REG_SUCCESS",UserDataUtils.getInstance().getUser_key());
					}
					// From now on, pressing the button only dismisses the dialog, so the same user
					// cannot sign in again from it.
					reg.btn_register.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(dialoga.dialog!=null)
								dialoga.dialog.dismiss();							
						}
					});
					dialoga.regSuccessFlag=true;//如果签到成功。签到按钮弹出立即关闭对话框
				}else{
					if(dialoga.regSuccessFlag){
						reg.btn_register.setOnClickListener(new View.OnClickListener() {//如果签到成功。签到按钮弹出立即关闭对话框
							@Override
							public void onClick(View v) {
								if(dialoga.dialog!=null)
									dialoga.dialog.dismiss();
								
							}
						});
					}else{
						reg.btn_register.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View view) {
								// A sign-in is sent only when checkIsAnyOneUsr returns false; the
								// context must be an Activity or the cast throws.
								if(!Utils.checkIsAnyOneUsr((Activity)context,callback)){
									// Hidden while the request runs and shown again in the
									// !flagFirst branch after the new images load.
									dialoga.lLayout_bg_bd.setVisibility(View.INVISIBLE);
									Map<String, Object> par = UserDataUtils.getPar();
									DhNet dhNet = new DhNet(ConstUrl.get("/forum/sign/add", ConstUrl.TYPE.Forum), par);
									dhNet.doPostInDialog(new NetCallBack(context) {
										
										@Override
										public void doInUI(Response response, Integer transfer) {
											if (response.isSuccess()) {
												JSONObject joi = response.jSONObj();
												// Must be set before bindView so that onLoadSussess,
												// run when the new images finish, takes the success
												// branch.
												flagFirst=false;
												bindView(joi);
											}else{
												App.toast("签到失败");
											}
										}
									});
								}
							}
						});
					}
					// Dialog show() attaches the close handler and dismisses any earlier showing
					// of this dialog first.
					dialoga.show();
				}
				
			}
			@Override
			public void doInUI(Response response, Integer transfer) {
				if(ConstUrl.LOG_ENABLE){
					Toast.makeText(context, "userkey=" + par.get("user_key") + "  code=" + response.code, Toast.LENGTH_LONG).show();
					LogUtils.log("=======================================userkey=" + par.get("user_key") + "  code=" + response.code);
				}
				if (response.isSuccess()) {
					
					JSONObject jo = response.jSONObj();
					reg=new Registration(context);
					// A new Registration per response; setCancelable(false) keeps the back key
					// from dismissing it.
					dialoga =reg.builder().setCancelable(false);
					flagFirst=true;
					bindView(jo);
					dialoga.regSuccessFlag=false;//进入页面显示框的时候签到按钮设置为不弹出立即关闭框
					
				} 
			}
			// Adds the eight image URIs to the pending set before any display call, so no callback
			// can find the set empty early. The set holds distinct values, so duplicate URIs count
			// once.
			private void bindView(JSONObject jo) {
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_1"));
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_2"));
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_3"));
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_4"));
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_5"));
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_6"));
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_7"));
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_end"));
				
				App.display(reg.r_day1,JSONUtil.getString(jo, "sign_img_url_1"),callBack);
				App.display(reg.r_day2,JSONUtil.getString(jo, "sign_img_url_2"),callBack);
				App.display(reg.r_day3,JSONUtil.getString(jo, "sign_img_url_3"),callBack);
				App.display(reg.r_day4,JSONUtil.getString(jo, "sign_img_url_4"),callBack);
				App.display(reg.r_day5,JSONUtil.getString(jo, "sign_img_url_5"),callBack);
				App.display(reg.r_day6,JSONUtil.getString(jo, "sign_img_url_6"),callBack);
				App.display(reg.r_day7,JSONUtil.getString(jo, "sign_img_url_7"),callBack);
				App.display(reg.btn_register,JSONUtil.getString(jo, "sign_img_url_end"),callBack);
			}
		});
	}

	/**
	 * Inflates view_registration, looks up every view the callbacks use, and wraps it in a Dialog;
	 * it returns this so setCancelable can be chained.
	 */
	public Registration builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(R.layout.view_registration, null);
		
		// 获取自定义Dialog布局中的控件
		lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		lLayout_bg_bd = (LinearLayout) view.findViewById(R.id.lLayout_bg_bd);
		btn_close = view.findViewById(R.id.btn_close);
		btn_register =  (ImageView) view.findViewById(R.id.btn_register);
		r_day1 =  (ImageView) view.findViewById(R.id.r_day1);
		r_day2 =  (ImageView) view.findViewById(R.id.r_day2);
		r_day3 =  (ImageView) view.findViewById(R.id.r_day3);
		r_day4 =  (ImageView) view.findViewById(R.id.r_day4);
		r_day5 =  (ImageView) view.findViewById(R.id.r_day5);
		r_day6 =  (ImageView) view.findViewById(R.id.r_day6);
		r_day7 =  (ImageView) view.findViewById(R.id.r_day7);
		
		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		// After the content is set, lLayout_bg is made 85% of the display width with wrapped
		// height: for example, a 1080 px display gives (int) 918.0 = 918 px.
		dialog.setContentView(view);

		// 调整dialog背景大小
		lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

		return this;
	}

	public Window getWindow(){
		return dialog.getWindow();
		
	}
	public Registration setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	/**
	 * Attaches the close button handler. show() calls it every time, and each call replaces the
	 * previous listener.
	 */
	private void setLayout() {
		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					try{
					// Before signing in, the close button asks for confirmation first, and only
					// its positive button dismisses; after signing in, it dismisses straight away.
					if(!regSuccessFlag)
					new AlertDialog(context).builder().setTitle("提示").setMsg("确定关闭？").setPositiveButton("确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(dialog!=null)
								dialog.dismiss();
						}
					}).setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					}).show();
					else{
						if(dialog!=null)
							dialog.dismiss();
					}
					}catch (RuntimeException e) {
						e.printStackTrace();
					}catch (Exception e) {
						e.printStackTrace();
					}
			}
		});
		

	}
	
	/**
	 * Like show, but it also builds the dialog when the info request returns code 300. That dialog
	 * starts with regSuccessFlag true, so its sign button only closes it.
	 */
	public static void showForce(Context context){
		Map<String, Object> par = UserDataUtils.getPar();
		DhNet dhNet = new DhNet(ConstUrl.get("/forum/sign/info", ConstUrl.TYPE.Forum), par);
		dhNet.doPost(new NetCallBack(context) {
			
			private Registration reg;
			private Set<String> regUrisSet =new HashSet<String>();
			//接口获取注册信息后异步加载这些图片
			private App.BitmapLoadCallBack callBack=new App.BitmapLoadCallBack() {
				@Override
				public void onLoadFailed(ImageView container, String uri) {
					if(regUrisSet.remove(uri) && regUrisSet.size()==0)
						onLoadSussess();
				}
				@Override
				public void onLoadCompleted(ImageView container, String uri) {
					Utils.Log("uri="+uri);
					if(regUrisSet.remove(uri) && regUrisSet.size()==0)
						onLoadSussess();
				}
			};
			private boolean flagFirst=true;

			private void onLoadSussess() {
				final Utils.CheckIsAnyCallBack callback = new Utils.CheckIsAnyCallBack() {
					
					@Override
					public void onOk() {
						if(dialoga!=null){
							dialoga.dialog.dismiss();
							dialoga=null;
						}
					}
				};
				if(!flagFirst){
					dialoga.lLayout_bg_bd.setVisibility(View.VISIBLE);
					App.toast("签到成功");
					if(UserDataUtils.getInstance()!=null){
						App.fireEvent("REG_SUCCESS",UserDataUtils.getInstance().getUser_key());
					}
					reg.btn_register.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(dialoga.dialog!=null)
								dialoga.dialog.dismiss();							
						}
					});
					dialoga.regSuccessFlag=true;//如果签到成功。签到按钮弹出立即关闭对话框
				}else{
					// Code 300 counts as already signed in even though the dismiss listener may
					// later reset regSuccessFlag.
					if(dialoga.regSuccessFlag||dialoga.code == 300){
						reg.btn_register.setOnClickListener(new View.OnClickListener() {//如果签到成功。签到按钮弹出立即关闭对话框
							@Override
							public void onClick(View v) {
								if(dialoga.dialog!=null)
									dialoga.dialog.dismiss();
								
							}
						});
					}else{
						reg.btn_register.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View view) {
								if(!Utils.checkIsAnyOneUsr((Activity)context,callback)){
									dialoga.lLayout_bg_bd.setVisibility(View.INVISIBLE);
									Map<String, Object> par = UserDataUtils.getPar();
									DhNet dhNet = new DhNet(ConstUrl.get("/forum/sign/add", ConstUrl.TYPE.Forum), par);
									dhNet.doPostInDialog(new NetCallBack(context) {
										
										@Override
										public void doInUI(Response response, Integer transfer) {
											if (response.isSuccess()) {
												JSONObject joi = response.jSONObj();
												flagFirst=false;
												bindView(joi);
											}else{
												App.toast("签到失败");
											}
										}
									});
								}
							}
						});
					}
					dialoga.show();
				}
			}
			
			@Override
			public void doInUI(Response response, Integer transfer) {
				if(ConstUrl.LOG_ENABLE){
					Toast.makeText(context, "userkey=" + par.get("user_key") + "  code=" + response.code, Toast.LENGTH_LONG).show();
					LogUtils.log("=======================================userkey=" + par.get("user_key") + "  code=" + response.code);
				}
				if (response.isSuccess()) {
					
					JSONObject jo = response.jSONObj();
					reg=new Registration(context);
					dialoga =reg.builder().setCancelable(false);
					// response.code is kept so onLoadSussess can test it after the images load.
					dialoga.code = response.code;
					flagFirst=true;
					bindView(jo);
					
				} else if (response.code == 300){
					// With code 300, the body is still read as JSON to fill the images.
					JSONObject jo = response.jSONObj();
					reg=new Registration(context);
					dialoga =reg.builder().setCancelable(false);
					dialoga.code = response.code;
					dialoga.regSuccessFlag=true;
					flagFirst=true;
					bindView(jo);
				}
			}
			private void bindView(JSONObject jo) {
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_1"));
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_2"));
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_3"));
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_4"));
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_5"));
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_6"));
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_7"));
				regUrisSet.add(JSONUtil.getString(jo, "sign_img_url_end"));
				
				App.display(reg.r_day1,JSONUtil.getString(jo, "sign_img_url_1"),callBack);
				App.display(reg.r_day2,JSONUtil.getString(jo, "sign_img_url_2"),callBack);
				App.display(reg.r_day3,JSONUtil.getString(jo, "sign_img_url_3"),callBack);
				App.display(reg.r_day4,JSONUtil.getString(jo, "sign_img_url_4"),callBack);
				App.display(reg.r_day5,JSONUtil.getString(jo, "sign_img_url_5"),callBack);
				App.display(reg.r_day6,JSONUtil.getString(jo, "sign_img_url_6"),callBack);
				App.display(reg.r_day7,JSONUtil.getString(jo, "sign_img_url_7"),callBack);
				App.display(reg.btn_register,JSONUtil.getString(jo, "sign_img_url_end"),callBack);
			}
		});
	}

	/**
	 * Any exception from attaching the handlers or showing the dialog is caught and ignored, so a
	 * failed show leaves nothing visible.
	 */
	public void show() {
		try{
				setLayout();
				// Dismissing first makes a second call act as a refresh; the dismiss listener
				// below is set afterwards, so this dismissal does not reset regSuccessFlag.
				if(dialog.isShowing()){
					dialog.dismiss();
				}
				// Every dismissal, including the one from onOk, resets regSuccessFlag, so the next
				// show starts with the confirming close button.
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						regSuccessFlag=false;
					}
				});
				
				dialog.show();
			} catch (RuntimeException e) { 
				
			}catch (Exception e) { 
				
			}
	}
	/**
	 * Like setCancelable, needs builder() to have run first.
	 */
	public void setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
	}
}
