/*
 * Runs the app's four-tab main screen. beforeOnCreate sets up user data, notifications and the
 * connection helper. onCreate then either hands off to LoginActivity or builds the tab pages, the
 * bottom bar, the bind prompt, an update check and a delayed service check. A MAIN_FORCE
 * preference written in onSaveInstanceState makes a restored instance call ActivityTack's exit and
 * start a fresh MainActivity. Tab clicks go through tabClick to onMyClick, which pairs tabSel
 * highlighting with setCur page switching; the add button opens a popup whose rows are handled in
 * onClick. A static instance field exposes the live activity, and badges refresh on resume and on
 * two bus events.
 */
package cn.oblevio.o2o;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.oblevio.o2o.service.MsgTagService;
import cn.oblevio.o2o.service.NotifyService;
import cn.oblevio.o2o.utils.BadgeViewUtils;
import cn.oblevio.o2o.utils.DateSaveCheck;
import cn.oblevio.o2o.utils.LogUtils;
import cn.oblevio.o2o.utils.Registration;
import cn.oblevio.o2o.utils.UsedUtils;
import cn.oblevio.o2o.utils.UserConnRom;
import cn.oblevio.o2o.utils.UserDataUtils;
import cn.oblevio.o2o.utils.Utils;
import cn.oblevio.o2o.view.SelectPicPopupWindow;

import com.mark.utils.MyBaiDuUtils;
import com.zf.iosdialog.widget.AlertDialog;
import com.zf.iosdialog.widget.AlertDialog2;
import com.zxing.android.CaptureActivity;

import net.duohuo.dhroid.activity.ActivityTack;
import net.duohuo.dhroid.eventbus.EventInjectUtil;
import net.duohuo.dhroid.eventbus.ann.OnEvent;
import net.duohuo.dhroid.ioc.annotation.InjectView;
import net.duohuo.dhroid.util.PhotoUtil;

public class MainActivity extends BaseGroup implements View.OnClickListener {
	public static final String  RUNPUSH="RUNPUSH";
	/**
	 * Intent extra key; when true, onCreate starts LoginActivity and finishes without building any
	 * tabs.
	 */
	public static final String IS_TO_LOGIN = "IS_TO_LOGIN";
	/**
	 * Last created instance; onDestroy clears it only while it still points at this object, and
	 * getInstance drops it once it is finishing.
	 */
	private static MainActivity instance;
	@InjectView(id = R.id.iv_add)
	private ImageView iv_add;
	@InjectView(id = R.id.fl_add, click = "tabClick")
	View fl_add;
	@InjectView(id = R.id.ly_home, click = "tabClick")
	View ly_home;
	@InjectView(id = R.id.ly_surround, click = "tabClick")
	View ly_sorround;
	@InjectView(id = R.id.ly_msg, click = "tabClick")
	View ly_msg;
	@InjectView(id = R.id.ly_usr, click = "tabClick")
	View ly_user;
	/**
	 * imgs, imgsNor, imgsSel and tvs are parallel arrays indexed 0..3 as home, surround, msg, usr;
	 * tabSel reads all four at the same index, so their order must match the tabSel arguments in
	 * onMyClick.
	 */
	private View[] imgs;
	private int[] imgsNor;
	private int[] imgsSel;
	private TextView[] tvs;
	private PopupWindow popup;
	/**
	 * Popup opened by the add button, kept so onClick can dismiss it after a row is handled.
	 */
	private SelectPicPopupWindow menuWindow;
	private int norColor;
	/**
	 * Last photo path, set by selPhoto in onClick or from the result of request 100.
	 */
	private String path;
	private int selColor;
	private boolean isToLogin;
	
	@Override
	protected void beforeOnCreate(Bundle savedInstanceState) {
		// 先于onCreate()方法执行
		 try {
			// Registers the tab container id ahead of the add calls in initFrament.
			setContentTabRes(R.id.tabContent);
			UserDataUtils.init();
			NotifyService.init(this);
			// Initialised only once, so a second MainActivity does not set up the connection
			// helper again.
			if(!UserConnRom.isInit()){
				UserConnRom.init(this,null);
			}
			MyBaiDuUtils.reflesh();
		 } catch (RuntimeException e) {  
			e.printStackTrace();
		} catch (Exception ex) {   
			ex.printStackTrace();
		} 
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Marks that saved state exists; onCreate acts on this flag only together with a non-null
		// savedInstanceState.
		SharedPreferences pro = Utils.getPropertyInstance();
		if (pro !=null) {
			pro.edit().putBoolean("MAIN_FORCE", true).commit();
		}
		LogUtils.log("logintest", "pro.edit().putBoolean(\"MAIN_FORCE\", true).commit();"+ hashCode());
	}
  
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogUtils.log("logintest", "onNewIntent"+ hashCode());
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		LogUtils.log("logintest", "onRestart"+ hashCode());
	}
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 try {
			LogUtils.log("logintest", "onCreate"+ hashCode());
			// Assigned first, so even the short-lived login or relaunch branches replace the
			// previous instance; getInstance hides them once finish() has run, because it checks
			// isFinishing.
			instance = this;
			super.onCreate(savedInstanceState);
			isToLogin = getIntent().getBooleanExtra(IS_TO_LOGIN, false);
			if(isToLogin){
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
				finish();
			}else{
				SharedPreferences pro = Utils.getPropertyInstance();
				boolean main_force = false;
				if(pro!=null){
					main_force = pro.getBoolean("MAIN_FORCE", false);
				}
				// Both conditions must hold: the flag alone may be stale, and a null bundle means
				// a fresh launch. Example: on a restore the bundle is non-null and the flag is
				// true, so the restored stack is dropped and a new MainActivity starts without
				// saved state.
				if (main_force && savedInstanceState != null) {
					try {
						if(pro!=null){
							// Cleared before relaunching, so this branch runs again only after a
							// later onSaveInstanceState sets the flag anew.
							pro.edit().putBoolean("MAIN_FORCE", false).commit();
						}
						ActivityTack.getInstanse().exit();
						Intent intent = new Intent(getApplicationContext(),MainActivity.class);
						startActivity(intent);
						LogUtils.log("logintest", "this.finish(); ");
						finish();  
						// Returning skips bindDialog and all layout setup for this discarded
						// instance.
						return;
					} catch (RuntimeException e) {  
					} catch (Exception ex) {   
					} 
				}
				// Only an instance that stays shows the bind prompt.
				bindDialog();
				// The layout must exist before initTab's findViewById calls, and initTab must run
				// before tabSel(0) reads its arrays.
				setContentView(R.layout.main);
				initFrament(); 
				initTab(); 
				tabSel(0);
				EventInjectUtil.inject(this);
				Utils.checkUpdate(this, 5000, false);//检测更新接口
				// Background thread waits five seconds, then asks App to check its service only if
				// a user is loaded; an interrupt is logged and the check still runs.
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						 try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						UserDataUtils instance = UserDataUtils.getInstance();
						if(instance!=null){
							App.get().checkService(true);
						}
					}
				}).start();
			}
		 } catch (RuntimeException e) {  
		} catch (Exception ex) {   
		} 
	}

	private void initFrament() {
		// These keys are the names onMyClick passes to setCur; forum starts current to match
		// tabSel(0).
		add("forum", MainForum.class).add("sur", MainSur.class)
				.add("msg", MainMsg.class).add("usr", MainUsr.class)
				.setCur("forum");
	}
 
	private void initTab() {
		// Colour resource ids, turned into colours in tabSel on every call.
		norColor = R.color.tclrTip1;
		selColor = R.color.tclrSel;
		imgsNor = new int[4];
		imgsNor[0] = R.drawable.channel_home_normal;
		imgsNor[1] = R.drawable.channel_surround_normal;
		imgsNor[2] = R.drawable.channel_msg_normal;
		imgsNor[3] = R.drawable.channel_user_normal;
		imgsSel = new int[4];
		imgsSel[0] = R.drawable.channel_home_press;
		imgsSel[1] = R.drawable.channel_surround_press;
		imgsSel[2] = R.drawable.channel_msg_press;
		imgsSel[3] = R.drawable.channel_user_press;
		imgs = new View[4];
		imgs[0] = findViewById(R.id.iv_home);
		imgs[1] = findViewById(R.id.iv_surround);
		imgs[2] = findViewById(R.id.iv_msg);
		imgs[3] = findViewById(R.id.iv_usr);
		tvs = new TextView[4];
		tvs[0] = (TextView) findViewById(R.id.tv_home);
		tvs[1] = (TextView) findViewById(R.id.tv_surround);
		tvs[2] = (TextView) findViewById(R.id.tv_msg);
		tvs[3] = (TextView) findViewById(R.id.tv_usr);
	}

	public void tabSel(int position) {
		// Example: tabSel(2) gives index 2 the press drawable and selColor, and indices 0, 1 and 3
		// the normal drawable and norColor.
		for (int i = 0; i < imgs.length; i++) {
			if (i == position) {
				imgs[i].setBackgroundResource(imgsSel[i]);
				tvs[i].setTextColor(getResources().getColor(selColor));

			} else {
				imgs[i].setBackgroundResource(imgsNor[i]); 
				tvs[i].setTextColor(getResources().getColor(norColor));
			}
		}
	}

	/**
	 * Named in the click attributes of the InjectView fields above; forwards the clicked view's
	 * id.
	 */
	public void tabClick(View v) {  
		onMyClick(v.getId());
	} 
	@Override
	public void onResume() {  
		LogUtils.log("logintest", "onResume"+ hashCode());
		super.onResume();
		// Badge counts are re-read on every resume, so changes made while another screen was in
		// front show up.
		onMsgTag();
		onUsrTag();
		if(UserDataUtils.getInstance()!=null){
			// For a loaded user, DateSaveCheck decides by user key whether to call onAlert. The
			// registration prompt is then posted two seconds later, skipped when no live
			// MainActivity exists or isAnyOne is 1.
			DateSaveCheck.checkNextDate(UserDataUtils.getInstance().getUser_key(), new DateSaveCheck.DateSaveCallBack() {
				
				@Override
				public void onAlert(String key) {
					  try {    
						LogUtils.log("reginfo","MainActivity.getInstance()="+MainActivity.getInstance());
						if(MainActivity.getInstance() != null ){
							UserDataUtils user = UserDataUtils.getInstance();
							// Without braces, this condition guards the whole try block that
							// follows.
							if(user!=null && user.getIsAnyOne() != 1)
							try {			
								if (tabContent!=null) {	 
									// Posting on the view delays the prompt and runs it on the UI
									// thread.
									tabContent.postDelayed(new Runnable() {
										
										@Override
										public void run() {
												Registration.show(MainActivity.getInstance());
										}
									}, 2000);
								}
							} catch (RuntimeException e1) {  
								e1.printStackTrace();
							} catch (Exception e3) {   
								e3.printStackTrace();
							} 
						}else{
							LogUtils.log("匿名用户不用检测 ");
						}
						} catch (RuntimeException e) {  
							e.printStackTrace();
						} catch (Exception ex) {   
							ex.printStackTrace();
						}
				}
			});
		}
	}
	
	/**
	 * Per-user "do not remind" choice, stored in a preferences file named alert_flag plus the user
	 * key, so each account keeps its own setting.
	 */
	private  int alert_flag;
	private  String ALERT_FLAG = "alert_flag";
	private void bindDialog() {
		final UserDataUtils instance = UserDataUtils.getInstance();
		if (instance !=null) {
			int bind_flag = instance.getBind_flag();
			instance.getId();
			final String user_key = instance.getUser_key();
			alert_flag = getSharedPreferences(ALERT_FLAG+user_key, MODE_PRIVATE).getInt("alert_flag", 0);
			int isAnyOne = instance.getIsAnyOne();
			// Prompts only when bind_flag, the stored alert_flag and isAnyOne are all 0.
			if (bind_flag == 0 && alert_flag == 0 && isAnyOne == 0) {
				AlertDialog2 alertDialog2 = new AlertDialog2(this);
				alertDialog2.builder().setTitle("")
						.setMsg("为了完善您的登录方式,还请绑定手机账号,如无需绑定,请选择不再提醒。")
						.setPositiveButton("绑定", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								UsrBindPhone.startActivity(MainActivity.this);
							}
						}).setSelectButton("不再提醒", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Writes 1 to the same per-user file read above, which suppresses
								// the prompt on later launches.
								SharedPreferences share = getSharedPreferences(
										ALERT_FLAG+user_key, MODE_PRIVATE);
								SharedPreferences.Editor edit = share.edit();
								edit.putInt("alert_flag", 1);
								edit.commit();
							}
						}).setNegativeButton("取消", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						}).show();
				// Tapping outside does not close the dialog, so one of the three buttons must be
				// chosen.
				alertDialog2.setCanceledOnTouchOutside(false);
			}
		}
	}
	
	/**
	 * Bus handler run on the UI thread; lets other components refresh the message badge without
	 * holding this activity.
	 */
	@OnEvent(name = "On_Main_MSG_Tag_Reflesh", onBefore = false, ui = true, autoUnRegist = true)
	public boolean On_Main_MSG_Tag_Reflesh() {
		onMsgTag();
		return true;
	}

	@OnEvent(name = "On_Main_USR_Tag_Reflesh", onBefore = false, ui = true, autoUnRegist = true)
	public boolean On_Main_USR_Tag_Reflesh() {
		onUsrTag();
		return true;
	}
	

	public void onUsrTag() {
		// Positive counts are bound to the badge view; zero or less binds null instead.
		int allCount = MsgTagService.sizeUsr();
		if (allCount > 0) {
			BadgeViewUtils.bindstatic(findViewById(R.id.tv_usrtag),
					allCount);
		} else {
			BadgeViewUtils.bindstatic(findViewById(R.id.tv_usrtag), null);
		}
		// Refreshes the user page only while its view is shown; a hidden page is left alone.
		if(MainUsr.getInstance() != null && MainUsr.getInstance().getContentView().isShown()){
			MainUsr.getInstance().onResume();
		}
	}

	public void onMsgTag() {
		int allCount = MsgTagService.sizeMsg();
		if (allCount > 0) {
			BadgeViewUtils.bindstatic(findViewById(R.id.tv_msgtag),
					allCount);

		} else {
			BadgeViewUtils.bindstatic(findViewById(R.id.tv_msgtag), null);
		}
		// Same rule as onUsrTag: the message page refreshes only while its view is shown.
		if(MainMsg.getInstance() != null && MainMsg.getInstance().getContentView().isShown()){
			MainMsg.getInstance().onResume();
		}
	}
	
	@Override
	protected void onDestroy() {
		 try {
			LogUtils.log("logintest", "onDestroy"+ hashCode());
			 super.onDestroy();
				EventInjectUtil.unInject(this);
				UsedUtils.destroy(null); 
				// Hash codes are compared so that a newer MainActivity that already replaced the
				// static field keeps it when this older one is destroyed.
				if(instance!=null && instance.hashCode() == hashCode()){
					instance = null;
				}
		} catch (RuntimeException e) {  
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	} 
 
	@Override
	public void onClick(View v) {
		// When checkIsAnyOneUsr returns true the case returns early and the popup stays open;
		// handled rows break out and reach the dismiss below.
		switch (v.getId()) {
		case R.id.rl_post:
			if(!Utils.checkIsAnyOneUsr(this)){
		 	 Intent intent = new Intent(getApplicationContext(), PostAdd.class);
			 intent.putExtra("FROM_FAST", true);
			 startActivity(intent);
			 break;
			 }
			return;
		case R.id.rl_pic:
			if(!Utils.checkIsAnyOneUsr(this)){
			 // Kept in the field for use after the picker returns.
			 path = Utils.selPhoto(this,false);
			 break;
			 }
			return;
		case R.id.rl_circle:
			if (!Utils.checkIsAnyOneUsr(this)) {
				Intent intent = new Intent(this, ForumAdd.class);
				// Request 100 is handled in onActivityResult, which turns the returned uri into a
				// path and opens PostAdd with it.
				startActivityForResult(intent, 100);
				break;
			}
			return;
		case R.id.rl_camera:
			Intent intent = new Intent(getApplicationContext(),CaptureActivity.class);  
			// The result of request 500 is left to Utils.dealNurseCodeResult, which
			// onActivityResult calls for every result.
			startActivityForResult(intent, 500);
			break;
		case R.id.rl_fr:
			Intent surFr = new Intent(this,SurLirenActivity.class); 
			startActivity(surFr);
			break;
		case R.id.rl_shop:
			Intent surShop = new Intent(this,SurShopActivity.class); 
			startActivity(surShop); 
			break;
		default:
			break;
		}
		if (menuWindow!=null) {
			menuWindow.dismiss();
		}
	}
   
	
	public void onMyClick(int id) {
		switch (id) {
		case R.id.ly_home:
			tabSel(0);
			setCur("forum");
			break;
		case R.id.ly_surround:
			tabSel(1);
			setCur("sur");
			break;
		case R.id.ly_msg:
			tabSel(2);
			setCur("msg");
			break;
		case R.id.ly_usr:
			// When checkIsAnyOneUsrLogin returns true, both the highlight and the page stay on the
			// current tab.
			if (!Utils.checkIsAnyOneUsrLogin(this)) {
				tabSel(3);
				setCur("usr");
			}
			break;
		case R.id.fl_add:
			// Swaps the add icon while the popup is open; the dismiss listener restores it however
			// the popup closes.
			iv_add.setBackgroundResource(R.drawable.channel_add_h); 
			menuWindow = new SelectPicPopupWindow(this, R.layout.window_forum_add);
			menuWindow.showAtLocation(fl_add, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					iv_add.setBackgroundResource(R.drawable.channel_add_v);
				}
			});
			menuWindow.findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					v.setBackgroundResource(R.drawable.channel_add_v);
					menuWindow.dismiss();
				}
			});
			// Each row calls onClick, which performs the action and then dismisses the popup.
			menuWindow.findViewById(R.id.rl_post).setOnClickListener(this);
			menuWindow.findViewById(R.id.rl_pic).setOnClickListener(this);
			menuWindow.findViewById(R.id.rl_circle).setOnClickListener(this);
			menuWindow.findViewById(R.id.rl_camera).setOnClickListener(this);
			menuWindow.findViewById(R.id.rl_shop).setOnClickListener(this);
			menuWindow.findViewById(R.id.rl_fr).setOnClickListener(this); 
			break; 
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:
				if (data != null && data.getData() != null) {
					path = PhotoUtil.getRealPathFromURI(this, data.getData());
					path = Utils.dealPath(path); 
					Intent intent = new Intent(getApplicationContext(), PostAdd.class);
					intent.putExtra("PATH", path);
					intent.putExtra("FROM_FAST", true);
					startActivity(intent);
				}
				break;
			default:
				break;
			}
		}
		// Called outside the RESULT_OK check, so it sees every request and result code, including
		// cancellations.
		Utils.dealNurseCodeResult(this, requestCode, resultCode, data);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = true;
		// Any back event other than UP opens the exit dialog and is consumed by returning true;
		// the UP event falls through to super.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)// 返回键
				&& (event.getAction() != KeyEvent.ACTION_UP)) {
			new AlertDialog(this).builder().setTitle("提示").setMsg("确认退出美丽加？")
					.setPositiveButton("确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Confirming finishes only this activity.
							MainActivity.this.finish();
						}
					}).setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					}).show();
		} else {
			ret = super.dispatchKeyEvent(event);
		}
		return ret;
	}

	public static MainActivity getInstance() {
		// A finishing instance is dropped, so callers never get an activity that is closing.
		if(instance!=null&& instance.isFinishing()){
			instance = null;
		}
		return instance;
	}
	   
	
	public static void startActivity(Context context) {
		Intent intent=new Intent(context,MainActivity.class);
		// An Application context has no task, so FLAG_ACTIVITY_NEW_TASK is needed; CLEAR_TOP
		// removes activities above an existing MainActivity in the task.
		if(context instanceof Application){
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		
	}
	
	
}
