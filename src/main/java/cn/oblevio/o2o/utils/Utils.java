/*
 * Collects static helpers shared by the app's screens, grouped around a few flows. Session checks
 * read UserDataUtils.getInstance(): a null instance counts as not anonymous, and an anonymous one
 * (getIsAnyOne() == 1) is sent to LoginActivity, with the static user_key carrying the key to the
 * "ev_main_clearAll" event. Most network helpers build parameter maps from UserDataUtils.getPar(),
 * resolve paths through ConstUrl and report results through NetCallBack.doInUI, while uploads go
 * through HttpUtils_2 and an xUtils RequestCallBack. The image helpers comPress, comPressAll and
 * comPressBitmap all call createNewBitmapAndCompressByFile, which reads the EXIF rotation,
 * downsamples, re-encodes and rotates; comPress and comPressAll write the result into a file from
 * getTmpFile. The remaining helpers bind JSON rows into list item views, draw level badges into
 * LinearLayouts and format counts, distances, prices and JSON text.
 */
package cn.oblevio.o2o.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.oblevio.component.util.EncryptUtils;
import cn.oblevio.o2o.App;
import cn.oblevio.o2o.BaseActivity;
import cn.oblevio.o2o.ForumDetail;
import cn.oblevio.o2o.LoginActivity;
import cn.oblevio.o2o.MainActivity;
import cn.oblevio.o2o.PostAdd;
import cn.oblevio.o2o.PostDetail;
import cn.oblevio.o2o.R;
import cn.oblevio.o2o.SettingLVDescActivity;
import cn.oblevio.o2o.ShopAdd;
import cn.oblevio.o2o.ShopAppointActivity;
import cn.oblevio.o2o.ShopAppointCardActivity;
import cn.oblevio.o2o.ShopAppointProductActivity;
import cn.oblevio.o2o.ShopCardHome;
import cn.oblevio.o2o.ShopHomeActivity;
import cn.oblevio.o2o.ShopLvDesc1Activity;
import cn.oblevio.o2o.ShopNurseHome;
import cn.oblevio.o2o.ShopPicSub1;
import cn.oblevio.o2o.ShopProductHome;
import cn.oblevio.o2o.ValueFixer;
import cn.oblevio.o2o.adapter.FieldMap;
import cn.oblevio.o2o.adapter.JsonAdapter;
import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.entity.LogEntity;
import cn.oblevio.o2o.entity.UserMsgEntiy;
import cn.oblevio.o2o.entity.UserMsgListEntiy;

import com.lidroid.xutils.HttpUtils_2;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mark.push.service.PushService;
import com.mark.utils.ImageLoader;
import com.zf.iosdialog.widget.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.maxwin.view.ItemMenuView;
import me.maxwin.view.XListView;

import net.duohuo.dhroid.activity.ActivityTack;
import net.duohuo.dhroid.adapter.INetAdapter;
import net.duohuo.dhroid.dialog.IDialog;
import net.duohuo.dhroid.ioc.IocContainer;
import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;
import net.duohuo.dhroid.util.PhotoUtil;
import net.duohuo.dhroid.util.ViewUtil;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {
	
	/**
	 * Shared by every login-gate method and by dealAccessTokenTimeOut: the current user key is
	 * copied here before LoginActivity starts or the session is cleared, and is then sent as the
	 * payload of "ev_main_clearAll". Whichever method ran last decides the value.
	 */
	protected static String user_key;
	
	/**
	 * Scales a {width, height} pair down to fit inside maxw by maxh while keeping the aspect
	 * ratio, using the smaller of the two shrink ratios. For example, 1000x500 with a 500x500 box
	 * gives fw = 0.5 and fh = 1.0, so 0.5 is used and the result is 500x250. Sizes already inside
	 * the box keep factor 1.0 and are never enlarged. A null array, or one whose length is not 2,
	 * yields the fallback 330x330.
	 */
	public static int[] getImageMaxFixWH(int[] whfrom, int maxw, int maxh) {
		if (whfrom == null) {
			return new int[] { 330, 330 };
		} else if (whfrom.length != 2) {
			return new int[] { 330, 330 };
		} else {
			float fResize = 1.0f;
			if (whfrom[0] > maxw || whfrom[1] > maxh) {
				float fw=(maxw+0.0f)/whfrom[0];
				float fh=(maxh+0.0f)/whfrom[1];
				if (fw<fh) {
					fResize=fw;
				}else {
					fResize=fh;
				}
			}
			
			// The scaled values are also written back into the caller's array, so whfrom and the
			// returned copy hold the same numbers afterward.
			whfrom[0] = (int) (whfrom[0] * fResize);
			whfrom[1] = (int) (whfrom[1] * fResize);
			return new int[] { whfrom[0], whfrom[1] };
		}
	}

	public static ConfigUtils getConfigInstance()
	{
		return ConfigUtils.getInstance();
	}

	/**
	 * Default SharedPreferences of the App context; getLastLocation and setLastLocation keep their
	 * coordinates here.
	 */
	public static SharedPreferences getPropertyInstance()
	{
		return PreferenceManager.getDefaultSharedPreferences(App.get());
	}

	/**
	 * Decrypts a response body. With decodeWithSession it first uses the current access token as
	 * the key, and if that throws for any reason, including a missing session, it retries with
	 * EncryptUtils' default key. Without the flag only the default key is tried. If every attempt
	 * fails the result is null, so callers must check for it.
	 */
	public static String decode(String result, boolean decodeWithSession) {
		String tmp = null;
		if (decodeWithSession) {
			try {
				String access_token = UserDataUtils.getInstance().getAccess_token();
				tmp = EncryptUtils.decrypt(result, access_token);
			} catch (Exception e) {
				// 会话密钥解密失败时使用默认密钥
				try {
					tmp = EncryptUtils.decrypt(result);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				e.printStackTrace();
			}
		} else {
			try {
				tmp = EncryptUtils.decrypt(result);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return tmp;
	}

	/**
	 * Changes the soft-input mode of the whole window rather than hiding the keyboard for one
	 * view, so the hidden state remains as the window's setting.
	 */
	public static void hideSystemKeyBoard(Activity mcontext) {
		mcontext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	public static Class getSuperClassGenricType(Class clazz) {
		return getSuperClassGenricType(clazz, 0);
	}

	/**
	 * Reads one generic argument from the direct superclass declaration. For class A extends
	 * Base<User, Long>, index 0 gives User.class and index 1 gives Long.class. Object.class is
	 * returned when the superclass is not parameterized, or when the argument is not a plain Class
	 * (a type variable, a wildcard, or a nested type such as List<String>). An index outside the
	 * argument list throws a RuntimeException.
	 */
	public static Class getSuperClassGenricType(Class clazz, int index) {
		Type genType = clazz.getGenericSuperclass();
		if (!(genType instanceof ParameterizedType)) {
			return Object.class;
		}
		Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
		if (index >= params.length || index < 0) {
			throw new RuntimeException("你输入的索引" + (index < 0 ? "不能小于0" : "超出了参数的总数"));
		}
		if (!(params[index] instanceof Class)) {
			return Object.class;
		}
		return (Class) params[index];
	}

	/**
	 * Formats with the device's default locale and time zone.
	 */
	public static String getTimeStr() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * Builds a stable device identifier as a UUID. The ANDROID_ID hash forms the most significant
	 * 64 bits, and the telephony device id hash shifted left 32 bits, ORed with the SIM serial
	 * hash, forms the least significant 64 bits. Prefixing each value with "" turns a null into
	 * the text "null", so a missing value still hashes to a fixed number. The telephony getters
	 * need the phone-state permission.
	 */
	public static String getAndroidId(Context context) {
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice = "" + tm.getDeviceId();
		final String tmSerial = "" + tm.getSimSerialNumber();
		final String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		String deviceId = deviceUuid.toString();
		return deviceId;
	}

	/**
	 * The whole string must match: 11 digits, starting with 1 and then 3, 5 or 8. "13812345678"
	 * passes and "17012345678" does not. A null argument throws from Pattern.matcher.
	 */
	public static boolean isMobileNO(String mobiles) {
		Pattern p = Pattern.compile("[1][358]\\d{9}");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	/** 校验身份证号，支持15位和18位 */
	public static boolean isIDCard(String input) {
		// The 18-digit form is tried first and the 15-digit form only if it fails. Both patterns
		// are anchored with ^ and $, so find() here still has to match the entire input. Only the
		// shape is checked: area digits, a 19xx or 20xx year in the 18-digit form, month and day
		// ranges, three sequence digits, and a last character of any digit or x/X.
		String oldregex = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";
		String newregex = "^[1-9]\\d{5}(19|20)\\d{2}(0\\d|1[0-2])(([0|1|2]\\d)|3[0-1])\\d{3}(x|X|\\d)$";
		Pattern oldp = Pattern.compile(oldregex);
		Pattern newp = Pattern.compile(newregex);
		Matcher mnew = newp.matcher(input);
		boolean flag = mnew.find();
		if (!flag) {
			Matcher mold = oldp.matcher(input);
			flag = mold.find();
		}
		return flag;
	}

	/**
	 * Reads the channel entry from the application's manifest meta-data and returns it as text, so
	 * an integer value such as 3 becomes "3". Returns null when there is no meta-data, no such
	 * key, or the package lookup throws.
	 */
	public static String getChannelType(Context context) {
		Object msg = null;
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo.metaData != null) {
				msg = appInfo.metaData.get("UMENG_CHANNEL");
			}
			LogUtils.log("渠道:" + msg);
			return msg == null ? null : "" + msg;
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * When FileUtils reports external storage mounted, returns dirName under its SD path, creating
	 * the directory first if needed. Otherwise dirName is ignored and the app's internal files
	 * directory is returned.
	 */
	public static File getSDCardDir(String dirName) {
		FileUtils fileUtils = new FileUtils();
		if (fileUtils.isSDCardMounted()) {
			if (!fileUtils.isDirectory(fileUtils.getSDPATH() + dirName)) {
				fileUtils.createSDDir(dirName);
			}
			return new File(fileUtils.getSDPATH() + dirName);
		} else {
			return App.get().getFilesDir();
		}
	}

	/**
	 * Replaces the layout's children with one icon whose drawable is found by name, "lv" plus the
	 * level, so level 3 uses drawable lv3. If no drawable has that name, getIdentifier returns 0
	 * and the inflated view gets no background. Tapping the layout opens SettingLVDescActivity. A
	 * null level leaves the layout untouched.
	 */
	public static void dealForumLv(Integer lv, LinearLayout Shoplv) {
		if (lv != null && !lv.toString().trim().equals("")) {
			Shoplv.removeAllViews();
			int ilv = lv;
			dealImage(Shoplv, 1, Shoplv.getResources().getIdentifier("lv" + ilv, "drawable", "cn.oblevio.o2o"));
			if (Shoplv != null) {
				Shoplv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(view.getContext(), SettingLVDescActivity.class);
						view.getContext().startActivity(intent);
					}
				});
			}
		}
	}

	/**
	 * Same as dealForumLv but with the "blv" prefix, so level 2 looks up blv2. Nothing happens
	 * when the layout or the level is null.
	 */
	public static void dealBeautyLv(Integer lv, LinearLayout beautyLv) {
		if (beautyLv != null && lv != null) {
			beautyLv.removeAllViews();
			int ilv = lv;
			dealImage(beautyLv, 1, beautyLv.getResources().getIdentifier("blv" + ilv, "drawable", "cn.oblevio.o2o"));
			if (beautyLv != null) {
				beautyLv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(view.getContext(), SettingLVDescActivity.class);
						view.getContext().startActivity(intent);
					}
				});
			}
		}
	}

	/**
	 * Levels 0 to 5 map to the six star drawables. Any other value leaves the layout empty,
	 * because its children were removed before the switch.
	 */
	public static void dealEffectLv(Integer lv, LinearLayout beautyLv) {
		if (beautyLv != null && lv != null) {
			beautyLv.removeAllViews();
			int ilv = lv;
			switch (ilv) {
			case 0: dealImage(beautyLv, 1, R.drawable.star_0); break;
			case 1: dealImage(beautyLv, 1, R.drawable.star_1); break;
			case 2: dealImage(beautyLv, 1, R.drawable.star_2); break;
			case 3: dealImage(beautyLv, 1, R.drawable.star_3); break;
			case 4: dealImage(beautyLv, 1, R.drawable.star_4); break;
			case 5: dealImage(beautyLv, 1, R.drawable.star_5); break;
			default: break;
			}
		}
	}

	/**
	 * Sends the map as a POST through NetUtil.sync and wraps the returned text in a Response. Its
	 * content is then decrypted in place, with decodeKey when one is given or with EncryptUtils'
	 * default key otherwise. Any exception, including a failed decryption, is logged and null is
	 * returned, so callers must check for null before using the response.
	 */
	public static Response post(String url, Map<String, Object> par, String decodeKey) {
		try {
			LogUtils.log("url:" + url);
			String result = net.duohuo.dhroid.net.NetUtil.sync(url, "POST", par);
			Response response = new Response(result);
			if (decodeKey != null) {
				response.content = EncryptUtils.decrypt(response.content, decodeKey);
			} else {
				response.content = EncryptUtils.decrypt(response.content);
			}
			LogUtils.log("response:" + response.content);
			return response;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void LogDebug(String msg) {
		LogUtils.log("mydebug", msg);
	}

	/**
	 * Passed to checkIsAnyOneUsr(Activity, CheckIsAnyCallBack); onOk runs when the anonymous user
	 * taps the login button, just before LoginActivity is started.
	 */
	public static interface CheckIsAnyCallBack {
		public void onOk();
	}

	/**
	 * Returns true, after showing a non-cancelable dialog, when the current session is anonymous;
	 * the caller should then stop what it was doing. Tapping cancel finishes the activity, so the
	 * screen closes, which is the difference from checkIsAnyOneUsr(Activity). A null session or a
	 * signed-in user returns false with no dialog. Exceptions from building the dialog are logged,
	 * and true is still returned.
	 */
	public static boolean checkIsAnyOneUsrFinish(final Activity activity) {
		UserDataUtils anyone = UserDataUtils.getInstance();
		if (anyone == null) {
			return false;
		}

		if (anyone.getIsAnyOne() == 1) {
			try {
				AlertDialog alertTimeOut = new AlertDialog(activity)
						.builder();
				alertTimeOut.setTitle("温馨提示");
				alertTimeOut.setMsg("对不起，该功能需要登录");
				alertTimeOut.setCancelable(false);
				alertTimeOut.setPositiveButton("登录", new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// The key is copied into the static field before anything else so the
						// clear-all event can carry it; the event is fired only while a
						// MainActivity instance exists.
						if (UserDataUtils.getInstance() != null)
							user_key = UserDataUtils.getInstance().getUser_key();
						if (MainActivity.getInstance() != null)
							App.fireEvent("ev_main_clearAll", user_key);

						// The push connection is closed, when the service exists, before
						// LoginActivity starts with ONLY_CLOSE set.
						if (PushService.getInstance()!=null) {
							PushService.getInstance().disconnect();
						}

						Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
						intent.putExtra("ONLY_CLOSE", true);
						activity.startActivity(intent);
					}
				});
				alertTimeOut.setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 退出
						activity.finish();
					}
				});

				alertTimeOut.show();
			} catch (RuntimeException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return  true;
		}
			return false;
	}


	/**
	 * Returns null when no session object exists.
	 */
	public static String getLocalUserKey() {
		final UserDataUtils anyone = UserDataUtils.getInstance();

		if (anyone==null)
			return  null;

		return anyone.getUser_key();
	}

	/**
	 * Routes a banner tap by activity_type. activity_target holds either one id or two ids as
	 * "shopId,otherId", so type 3 with "12,34" opens ShopCardHome with SHOP_ID 12 and CARD_ID 34.
	 * Types 8 to 10 are appointment screens and do nothing for anonymous users except show the
	 * login dialog. A target that is not numeric or lacks its second part throws inside the
	 * switch, and the empty catch blocks swallow it, so the tap has no effect. Unknown types are
	 * ignored.
	 */
	public static void dealBannerClick(Activity activity, int activity_type, String activity_target, String pre_title,
			String theme_name, String theme_img_url) {
		try {
			switch (activity_type) {
			// Type 1 treats the target as a URL and opens it with ACTION_VIEW; a missing handler
			// throws and is swallowed below.
			case 1: {
				viewUrl(activity, activity_target);
				break;
			}
			case 2: {
				Intent intent = new Intent(activity, ShopHomeActivity.class);
				intent.putExtra("SHOP_ID", Integer.parseInt(activity_target));
				activity.startActivity(intent);
				break;
			}
			case 3: {
				String[] ids = activity_target.split(",");
				Intent intent = new Intent(activity, ShopCardHome.class);
				intent.putExtra("SHOP_ID", Integer.parseInt(ids[0]));
				intent.putExtra("CARD_ID", Integer.parseInt(ids[1]));
				activity.startActivity(intent);
				break;
			}
			case 4: {
				String[] ids = activity_target.split(",");
				Intent intent = new Intent(activity, ShopNurseHome.class);
				intent.putExtra("SHOP_ID", Integer.parseInt(ids[0]));
				intent.putExtra("NURSE_ID", Integer.parseInt(ids[1]));
				activity.startActivity(intent);
				break;
			}
			case 5: {
				String[] ids = activity_target.split(",");
				Intent intent = new Intent(activity, ShopProductHome.class);
				intent.putExtra("SHOP_ID", Integer.parseInt(ids[0]));
				intent.putExtra("PRODUCT_ID", Integer.parseInt(ids[1]));
				activity.startActivity(intent);
				break;
			}
			case 6: {
				Intent intent = new Intent(activity, PostDetail.class);
				intent.putExtra("POST_ID", Integer.parseInt(activity_target));
				activity.startActivity(intent);
				break;
			}
			case 7: {
				Intent intent = new Intent(activity, ForumDetail.class);
				intent.putExtra("THEME_ID", Integer.parseInt(activity_target));
				activity.startActivity(intent);
				break;
			}
			case 8: {
				// checkIsAnyOneUsr shows the login dialog itself and returns true for anonymous
				// users, so the appointment screen is only opened for signed-in users.
				if (!checkIsAnyOneUsr(activity)) {
					String[] ids = activity_target.split(",");
					Intent intent = new Intent(activity, ShopAppointCardActivity.class);
					intent.putExtra("SHOP_ID", Integer.parseInt(ids[0]));
					intent.putExtra("CARD_TYPE_ID", Integer.parseInt(ids[1]));
					activity.startActivity(intent);
				}
				break;
			}
			case 9: {
				if (!checkIsAnyOneUsr(activity)) {
					String[] ids = activity_target.split(",");
					Intent intent = new Intent(activity, ShopAppointActivity.class);
					intent.putExtra("SHOP_ID", Integer.parseInt(ids[0]));
					intent.putExtra("MESSAGE_ID", Integer.parseInt(ids[1]));
					activity.startActivity(intent);
				}
				break;
			}
			case 10: {
				if (!checkIsAnyOneUsr(activity)) {
					String[] ids = activity_target.split(",");
					Intent intent = new Intent(activity, ShopAppointProductActivity.class);
					intent.putExtra("SHOP_ID", Integer.parseInt(ids[0]));
					intent.putExtra("PRODUCT_ID", Integer.parseInt(ids[1]));
					activity.startActivity(intent);
				}
				break;
			}
			case 11: {
				// Type 11 is the only branch that forwards pre_title, theme_name and
				// theme_img_url; the other branches ignore those arguments.
				Intent intent = new Intent(activity, PostAdd.class);
				intent.putExtra("THEME_ID", Integer.parseInt(activity_target));
				intent.putExtra("PRE_TITLE", pre_title);
				intent.putExtra("THEME_NAME", theme_name);
				intent.putExtra("THEME_URL", theme_img_url);
				activity.startActivity(intent);
				break;
			}
			default:
				break;
			}
		} catch (RuntimeException e) {
		} catch (Exception e) {
		}
	}


	/**
	 * Binds one forum-topic row of a JsonAdapter list. Because rows are reused, the swipe menu is
	 * first disabled and the del_frame overlay hidden, so nothing carries over from the previous
	 * topic. A topic_status of 1 shows del_frame and removes the row click. Otherwise the menu is
	 * enabled only when is_mine is true, a tap opens PostDetail with topic_id, and the delete
	 * button asks for confirmation before calling delPost.
	 */
	public static void bindTopicAdapter(final View itemV,final JSONObject jo,final JsonAdapter adapter,boolean is_mine){
		((ItemMenuView)itemV.findViewById(R.id.itemmenu)).setDisEnable(true);
		itemV.findViewById(R.id.del_frame).setVisibility(View.GONE);
		boolean topicnone=JSONUtil.getInt(jo, "topic_status")==1;
		if (topicnone) {
			itemV.findViewById(R.id.del_frame).setVisibility(View.VISIBLE);
			itemV.findViewById(R.id.itemv).setOnClickListener(null);
		}else {
			itemV.findViewById(R.id.del_frame).setVisibility(View.GONE);
			if (is_mine) {
				((ItemMenuView)itemV.findViewById(R.id.itemmenu)).setDisEnable(false);
			}else {
				((ItemMenuView)itemV.findViewById(R.id.itemmenu)).setDisEnable(true);
			}
			itemV.findViewById(R.id.itemv).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(itemV.getContext().getApplicationContext(), PostDetail.class);
					intent.putExtra("POST_ID", JSONUtil.getInt(jo, "topic_id"));
					itemV.getContext().startActivity(intent);
				}
			});

			itemV.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					new AlertDialog(itemV.getContext()).builder()
					.setTitle("温馨提示")
					.setMsg("确定删除该帖子？")
					.setPositiveButton("确认", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							delPost(v.getContext(), JSONUtil.getInt(jo, "topic_id"), adapter);
						}
					})
					.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					}).show();
				}
			});
		}

	}

	/**
	 * Posts topic_id, together with the session parameters, to /forum/topic/delete under a
	 * progress dialog. On success it shows a toast and calls adapter.refresh() so the list reloads
	 * without the deleted topic. Failures get only NetCallBack's default handling.
	 */
	private static void delPost(Context context,int topic_id,final JsonAdapter adapter) {
		Map<String, Object> par = UserDataUtils.getPar();
		par.put("topic_id", topic_id);
		DhNet dhNet=BaseActivity.getDhNet(context, ConstUrl.get("/forum/topic/delete",ConstUrl.TYPE.Forum),par );
		dhNet.doPostInDialog(new NetCallBack(context) {
			
			@Override
			public void doInUI(Response response, Integer transfer) {
				super.doInUI(response, transfer);
				if (response.isSuccess()) {
						App.toast("删除帖子成功");
						adapter.refresh();
				}
			}
		});
	}
	/**
	 * Same flow as bindTopicAdapter but driven by reply_status and reply_id. A tap opens the
	 * parent topic's PostDetail and also passes the reply's sort_code as SORT_CODE.
	 */
	public static void bindReplyAdapter(final View itemV,final JSONObject jo,final JsonAdapter adapter,boolean is_mine){
		((ItemMenuView)itemV.findViewById(R.id.itemmenu)).setDisEnable(true);
		itemV.findViewById(R.id.del_frame).setVisibility(View.GONE);
		boolean topicnone=JSONUtil.getInt(jo, "reply_status")==1;
		if (topicnone) {
			itemV.findViewById(R.id.del_frame).setVisibility(View.VISIBLE);
			itemV.findViewById(R.id.itemv).setOnClickListener(null);
		}else {
			itemV.findViewById(R.id.del_frame).setVisibility(View.GONE);
			if (is_mine) {
				((ItemMenuView)itemV.findViewById(R.id.itemmenu)).setDisEnable(false);
			}else {
				((ItemMenuView)itemV.findViewById(R.id.itemmenu)).setDisEnable(true);
			}
			itemV.findViewById(R.id.itemv).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(view.getContext(), PostDetail.class);
					intent.putExtra("POST_ID", JSONUtil.getInt(jo, "topic_id"));
                    intent.putExtra("SORT_CODE", JSONUtil.getInt(jo,"sort_code"));
					view.getContext().startActivity(intent);
				}
			});

			itemV.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					new AlertDialog(itemV.getContext()).builder()
					.setTitle("温馨提示")
					.setMsg("确定删除该回复？")
					.setPositiveButton("确认", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							delReply(v.getContext(), JSONUtil.getInt(jo, "reply_id"), adapter);
						}
					})
					.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					}).show();
				}
			});
		}

	}

	/**
	 * Posts reply_id to /forum/topic/reply/delete and, on success, shows a toast and refreshes the
	 * adapter, in the same way as delPost.
	 */
	private static void delReply(Context context,int reply_id,final JsonAdapter adapter) {
		Map<String, Object> par = UserDataUtils.getPar();
		par.put("reply_id", reply_id);
		DhNet dhNet=BaseActivity.getDhNet(context, ConstUrl.get("/forum/topic/reply/delete",ConstUrl.TYPE.Forum),par );
		dhNet.doPostInDialog(new NetCallBack(context) {
			
			@Override
			public void doInUI(Response response, Integer transfer) {
				super.doInUI(response, transfer);
				if (response.isSuccess()) {
						App.toast("删除回复成功");
						adapter.refresh();
				}
			}
		});
	}

	/**
	 * Rebuilds ly_msg_content as a vertical list of images from the JSON array text type_ex_img,
	 * taking each image URL from img2Key. Each image fills the width and gets a height from that
	 * entry's own aspect ratio, and a tap opens ShopPicSub1 at that image. A parse error is
	 * logged, and images added before the error remain.
	 */
	public static void bindShopMsgImg(final View head,String type_ex_img,String img1Key,String img2Key,int width) {
		try {
			LinearLayout ly_msg_content = (LinearLayout)head.findViewById(R.id.ly_msg_content);
			ly_msg_content.removeAllViews();
			ly_msg_content.setOrientation(LinearLayout.VERTICAL);
		    JSONArray array = new JSONArray(type_ex_img);
		    final ArrayList<JSONObject> mVaules=new ArrayList<JSONObject>();
		    for (int i = 0; i <array.length(); i++) {
		    	 JSONObject jotmp = JSONUtil.getJSONObjectAt(array, i);
		         JSONUtil.getString(jotmp, img1Key);
		         String massage_ex_img2 = JSONUtil.getString(jotmp, img2Key);
		         int img_width = JSONUtil.getInt(jotmp, "img_width");
		         int img_height = JSONUtil.getInt(jotmp, "img_height");
		         ImageView img = new ImageView(head.getContext());
		         ViewUtil.bindView(img, massage_ex_img2,"POST_IMG_TYPE");
		         ly_msg_content.addView(img);
		         // pos fixes this image's index for its listener. mVaules is copied when the tap
		         // happens, so by then it holds the entries for every image added.
		         final int pos = i;
		        
		         
		         JSONObject jotmp1 = new JSONObject();
		         JSONUtil.put(jotmp1, "img_url", massage_ex_img2);
		         JSONUtil.put(jotmp1, "img_name", "");
		         mVaules.add(jotmp1);
		         
		         int imagwid = width;
		         int imagheight = width;
		         
		         // The height is width times height over width, multiplied before dividing so
		         // integer division keeps precision: a width of 600 with a 1200x800 source gives
		         // 600 * 800 / 1200 = 400. When either dimension is 0 the image stays square at
		         // the given width.
		         if (img_width != 0 && img_height != 0) {
					imagheight = imagwid * img_height / img_width;
		         }
		         
		         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, imagheight);
		         img.setPadding(10, 10, 10, 10);
		         img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		         img.setLayoutParams(params);
		         // The margin is set after setLayoutParams, but on the same params object, so it
		         // still applies at the next layout pass.
		         params.topMargin = 10;
		         img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
	     	    		 Intent intent = new Intent(v.getContext(), ShopPicSub1.class);
	     	    		 ShopPicSub1.putData(new ArrayList<JSONObject>(mVaules), pos);
	     	    		 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	     	    		 v.getContext().startActivity(intent);
					}
				});
			}
		}catch (RuntimeException e) {
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Uses Float's text form, so 8.5f gives "8.5" and 8f gives "8.0".
	 */
	public static String dealDicountStr(float card_discount) {
		return "" + card_discount;
	}

	/**
	 * Always two decimals in the default locale, so 9.9f gives "9.90".
	 */
	public static String dealPrice(float msg_price) {
		return String.format("%.2f", msg_price);
	}
	
	/**
	 * Builds a type-1 LogEntity for an HTTP exchange and passes it to App.addLogLine. When
	 * contentRaw parses as a JSON object, its "target" value becomes contentParams, and the raw
	 * text, content and contentParams are all pretty-printed by format. If parsing or formatting
	 * throws, the values already assigned are kept, so contentParams can remain "{}" and the texts
	 * can remain unformatted. Any other failure is logged, and no line is added.
	 */
	public static void saveHttpResultRawLog(String content, String errorMsg,
			int code, String contentRaw, String method, String getUrl) {

		try {
			LogEntity logEntity = new LogEntity();
			logEntity.setType(1);
			logEntity.setTitle("------------server--------------");

			logEntity.setMothed(method);
			logEntity.setGetUrl(getUrl);
			String contentresult = contentRaw;
			String contentParams = "{}";
			try {
				JSONObject jo = new JSONObject(contentresult);
				contentParams = JSONUtil.getString(jo, "target");
				contentresult = formatJson(contentresult);
				content = formatJson(content);
				contentParams = formatJson(contentParams);
			} catch (RuntimeException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			logEntity.setStat(code);
			logEntity.setErrorMsg(errorMsg);
			logEntity.setContentParams(contentParams);
			logEntity.setContent(content);
			logEntity.setContentRaw(contentresult);
			App.get().addLogLine(logEntity);
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	private static String formatJson(String content) {
		return format(content);
	}

	/**
	 * One tab per nesting level; 0 or a negative level gives an empty string.
	 */
	private static String getLevelStr(int level) {
		StringBuffer levelStr = new StringBuffer();
		for (int levelI = 0; levelI < level; levelI++) {
			levelStr.append("\t");
		}
		return levelStr.toString();
	}

	/**
	 * Pretty-prints by scanning characters, not by parsing. Every { or [ opens a line and one
	 * indent level, every comma ends a line, and every } or ] drops a level and goes on its own
	 * line. For example, {"a":1,"b":[2]} becomes {, tab "a":1,, tab "b":[, two tabs 2, tab ], then
	 * } on separate lines. Quotes are not tracked, so these characters inside string values also
	 * cause line breaks. Existing whitespace is kept, and a null input throws.
	 */
	public static String format(String jsonStr) {
		int level = 0;
		StringBuffer jsonForMatStr = new StringBuffer();
		for (int i = 0; i < jsonStr.length(); i++) {
			char c = jsonStr.charAt(i);
			// Indentation is added lazily, before the first character of each new line while
			// inside a structure, so a line is never indented twice.
			if (level > 0
					&& '\n' == jsonForMatStr.charAt(jsonForMatStr.length() - 1)) {
				jsonForMatStr.append(getLevelStr(level));
			}
			switch (c) {
			case '{':
			case '[':
				jsonForMatStr.append(c + "\n");
				level++;
				break;
			case ',':
				jsonForMatStr.append(c + "\n");
				break;
			// On unbalanced input the level can go below zero; getLevelStr then adds no tabs, so
			// formatting continues instead of failing.
			case '}':
			case ']':
				jsonForMatStr.append("\n");
				level--;
				jsonForMatStr.append(getLevelStr(level));
				jsonForMatStr.append(c);
				break;
			default:
				jsonForMatStr.append(c);
				break;
			}
		}

		return jsonForMatStr.toString();

	}

	public static void hideSolfKeyBoard(BaseActivity baseActivity) {
		hideSystemKeyBoard(baseActivity);
	}

	/** 去掉协议和主机端口，返回路径部分 */
	public static String dealUrlGetMethod(String url) {
		try {
			int leng = url.length();
			int index = url.indexOf(":");
			if (index != -1) {
				url = url.substring(index + 1, leng);
				leng = url.length();
				index = url.indexOf(":");
				if (index != -1) {
					url = url.substring(index + 1, leng);
					leng = url.length();
					index = url.indexOf("/");
					if (index != -1) {
						url = url.substring(index + 1, leng);
					}
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}

	/**
	 * Gets a main order id for the shop through SubmitOrderUitls first, then stores it in par and
	 * sends the appointment request. par is changed in place, so the caller's map also holds
	 * main_order_id. Nothing is sent unless that lookup calls onResult.
	 */
	public static void dealAppointRequest(final BaseActivity base, final String url, final Map<String, Object> par, final int from_what,
			final String user_id, final int shop_id, final String shop_name, final DealAppointRequestCallBack callback) {
		SubmitOrderUitls.getMainOrderIdInterface(base, shop_id, new SubmitOrderUitls.GetMainOrderIdInterfaceCallBack() {
			@Override
			public void onResult(String main_order_id) {
				par.put("main_order_id", main_order_id);
				dealAppointRequestOld(base, url, par, from_what, user_id, shop_id, shop_name, callback, main_order_id);
			}
		});
	}

	public static void dealAppointRequestOld(final BaseActivity base, String url, Map<String, Object> par, final int from_what,
			final String user_id, final int shop_id, final String shop_name, final DealAppointRequestCallBack callback, String main_order_id) {
		// Sends par to url on the Meiron base. Success hands order_id, sub_order_code and pay_code
		// to the callback. Code 400 only shows a toast, with from_what 3 choosing the appointment
		// wording over the booking wording. Code 300 (the user is staff of this shop) and code 103
		// (the user must sign in with the linked account) show non-cancelable dialogs that finish
		// the activity. Code 105 (the shop phone number already exists) offers to open ShopAdd
		// with shop id, name and user id, and cancel finishes the activity. Other codes get only
		// NetCallBack's default handling.
		DhNet dhNet = base.getDhNet(ConstUrl.get(url, ConstUrl.TYPE.Meiron), par);
		dhNet.doPostInDialog(new NetCallBack(base) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				super.doInUI(response, transfer);
				if (response.isSuccess()) {
					JSONObject jo = response.jSONObj();
					String order_id = JSONUtil.getString(jo, "order_id");
					String sub_order_code = JSONUtil.getString(jo, "sub_order_code");
					String pay_code = JSONUtil.getString(jo, "pay_code");
					callback.callBack(order_id, sub_order_code, pay_code);
				} else if (response.getCode() == 400) {
					if (from_what == 3) {
						App.toast("预约失败");
					} else {
						App.toast("预订失败");
					}
				} else if (response.getCode() == 300) {
					new AlertDialog(base).builder()
					.setMsg("当前用户是该店铺的员工不能预约")
					.setCancelable(false)
					.setNegativeButton("确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							base.finish();
						}
					}).show();
				} else if (response.getCode() == 103) {
					new AlertDialog(base).builder().setCancelable(false)
					.setMsg("请用关联账户登录预约")
					.setNegativeButton("确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							base.finish();
						}
					}).show();
				} else if (response.getCode() == 105) {
					new AlertDialog(base).builder().setCancelable(false)
					.setMsg("该店铺手机号已存在，是否加入该店铺")
					.setPositiveButton("确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(base, ShopAdd.class);
							intent.putExtra("SHOP_ID", shop_id);
							intent.putExtra("SHOP_NAME", shop_name);
							intent.putExtra("USER_ID", user_id);
							base.startActivity(intent);
						}
					})
					.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							base.finish();
						}
					}).show();
				}
			}
		});
	}

	public static void uploadFile(BaseActivity context, String groupName, File file, final OnUploadFileCallBack callBack,
			int thumb_width, int thumb_height) {
		// The loading dialog is shown before the request. A successful response dismisses it on
		// the UI thread, and a failed request dismisses it and calls callBack.finish(null), so
		// callbacks must treat null as failure.
		final Dialog dialog = new DialogUtils(context).getLoad("");
		dialog.show();
		RequestParams params = new RequestParams("UTF-8");
		params.addQueryStringParameter("sysid", "9");
		params.addQueryStringParameter("token", "YOUR_UPLOAD_TOKEN");
		params.addQueryStringParameter("gen_thumb", "true");
		params.addQueryStringParameter("thumb_width", "" + thumb_width);
		params.addQueryStringParameter("thumb_height", "" + thumb_height);
		params.addQueryStringParameter("file_store_group", groupName);
		// The file is sent as a multipart part named "file[]" with type image/jpeg. The system id,
		// token, thumbnail flag and size, and storage group go in the query string.
		params.addBodyParameter("file[]", file, "image/jpeg");
		String url = ConstUrl.get("/upload/image", ConstUrl.TYPE.Upload);
		LogUtils.log("请求：" + url);
		RequestCallBack<Object> mycallBack = new RequestCallBack<Object>() {
			@Override
			public void onSuccess(ResponseInfo<Object> responseInfo) {
				// On success the response text is parsed as JSON and only its "data" object is
				// handed to the callback. If parsing throws, the exception is only logged, and the
				// dismiss call below it is skipped.
				try {
					String obj = responseInfo.result.toString();
					JSONObject oj = new JSONObject(obj);
					callBack.finish(JSONUtil.getJSONObject(oj, "data"));
					App.toast("上传成功");
					App.runInUi(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
						}
					});
				} catch (RuntimeException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				dialog.dismiss();
				callBack.finish(null);
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
			}
		};
		new HttpUtils_2(180000).send(HttpRequest.HttpMethod.POST, url, params, mycallBack);
	}

	/**
	 * Same request as the overload without wmask_text. A non-null wmask_text also adds
	 * gen_wmask=true and the watermark text; null sends exactly the same parameters as that
	 * overload.
	 */
	public static void uploadFile(BaseActivity context, String groupName, File file, final OnUploadFileCallBack callBack,
			int thumb_width, int thumb_height, String wmask_text) {
		final Dialog dialog = new DialogUtils(context).getLoad("");
		dialog.show();
		RequestParams params = new RequestParams("UTF-8");
		params.addQueryStringParameter("sysid", "9");
		params.addQueryStringParameter("token", "YOUR_UPLOAD_TOKEN");
		params.addQueryStringParameter("gen_thumb", "true");
		params.addQueryStringParameter("thumb_width", "" + thumb_width);
		params.addQueryStringParameter("thumb_height", "" + thumb_height);
		params.addQueryStringParameter("file_store_group", groupName);
		params.addBodyParameter("file[]", file, "image/jpeg");
		// 需要水印时附加水印参数
		if (wmask_text != null) {
			params.addQueryStringParameter("gen_wmask", "true");
			params.addQueryStringParameter("wmask_text", wmask_text);
		}
		String url = ConstUrl.get("/upload/image", ConstUrl.TYPE.Upload);
		LogUtils.log("请求：" + url);
		RequestCallBack<Object> mycallBack = new RequestCallBack<Object>() {
			@Override
			public void onSuccess(ResponseInfo<Object> responseInfo) {
				try {
					String obj = responseInfo.result.toString();
					JSONObject oj = new JSONObject(obj);
					callBack.finish(JSONUtil.getJSONObject(oj, "data"));
					App.toast("上传成功");
					App.runInUi(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
						}
					});
				} catch (RuntimeException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				dialog.dismiss();
				callBack.finish(null);
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
			}
		};
		new HttpUtils_2(180000).send(HttpRequest.HttpMethod.POST, url, params, mycallBack);
	}

	/**
	 * Runs all of its setup inside App.runInUi, so it can be called from any thread, and it sends
	 * no thumbnail size. On success the "data" object is passed to the callback on the UI thread.
	 * On failure the callback receives null.
	 */
	public static void uploadFile(final Context context, final String groupName, final File file, final OnUploadFileCallBack callBack) {
		App.runInUi(new Runnable() {
			@Override
			public void run() {
				final Dialog loading = new DialogUtils(context).getLoad("");
				loading.show();
				RequestParams params = new RequestParams("UTF-8");
				params.addQueryStringParameter("sysid", "9");
				params.addQueryStringParameter("token", "YOUR_UPLOAD_TOKEN");
				params.addQueryStringParameter("gen_thumb", "true");
				params.addQueryStringParameter("file_store_group", groupName);
				params.addBodyParameter("file[]", file, "image/jpeg");
				String url = ConstUrl.get("/upload/image", ConstUrl.TYPE.Upload);
				// Rebuilds the full request URL only for the debug log. The token value is written
				// as "***" so it does not appear in logcat.
				StringBuffer sb = new StringBuffer(url);
				List<NameValuePair> qr = params.getQueryStringParams();
				if (qr != null && qr.size() > 0) {
					sb.append("?");
					for (int j = 0; j < qr.size(); j++) {
						NameValuePair item = qr.get(j);
						sb.append(item.getName()).append("=").append("token".equals(item.getName()) ? "***" : item.getValue());
						if (j != qr.size() - 1) {
							sb.append("&");
						}
					}
				}
				Log.d("duohuo_DhNet", "url:" + sb.toString());
				RequestCallBack<Object> mycallBack = new RequestCallBack<Object>() {
					@Override
					public void onSuccess(ResponseInfo<Object> responseInfo) {
						try {
							String obj = responseInfo.result.toString();
							final JSONObject oj = new JSONObject(obj);
							App.runInUi(new Runnable() {
								@Override
								public void run() {
									try {
										callBack.finish(JSONUtil.getJSONObject(oj, "data"));
									} catch (RuntimeException e) {
										e.printStackTrace();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
							Log.d("duohuo_DhNet", "result:" + obj.toString());
						} catch (RuntimeException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							// Dismissal runs in finally, so the dialog closes even when the
							// response is not valid JSON, although in that case the callback is
							// not called.
							App.runInUi(new Runnable() {
								@Override
								public void run() {
									try {
										loading.dismiss();
									} catch (RuntimeException e) {
										e.printStackTrace();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						loading.dismiss();
						callBack.finish(null);
					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {
						super.onLoading(total, current, isUploading);
						App.runInUi(new Runnable() {
							@Override
							public void run() {
							}
						});
					}
				};
				new HttpUtils_2(180000).send(HttpRequest.HttpMethod.POST, url, params, mycallBack);
			}
		});
	}

	/**
	 * Names the target file "tmp" plus a timestamp to the second inside the "oblevio" directory
	 * and returns its path right away, so the caller can find the picture afterward. Two calls in
	 * the same second produce the same name.
	 */
	public static String selPhoto(Activity context, boolean isCamera) {
		File dir = getSDCardDir("oblevio");
		File file = new File(dir, "tmp" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		String path = file.getAbsolutePath();
		PhotoUtil.getPhoto(context, isCamera, 101, 100, file);
		return path;
	}

	/**
	 * Builds a target file name in the same way as selPhoto and returns whatever path
	 * PhotoUtil.getPhotoFromData reports for the result intent.
	 */
	public static String getPhotoFromData(Activity context, Intent data) {
		File dir = getSDCardDir("oblevio");
		File file = new File(dir, "tmp" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		return PhotoUtil.getPhotoFromData(context, file.getAbsolutePath(), data);
	}

	/**
	 * A 70dp bottom margin converted to pixels for the current screen density.
	 */
	public static int marginBottom() {
		return BaseActivity.dip2px(App.get(), 70);
	}

	/**
	 * Puts nav_left on the left and nav_up on the right. setCompoundDrawables draws nothing
	 * without bounds, so each non-null drawable first gets bounds equal to its minimum size. Null
	 * drawables clear that side.
	 */
	public static void setDrawbleRight(TextView textView, Drawable nav_up, Drawable nav_left) {
		if (nav_up != null) {
			nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
		}
		if (nav_left != null) {
			nav_left.setBounds(0, 0, nav_left.getMinimumWidth(), nav_left.getMinimumHeight());
		}
		textView.setCompoundDrawables(nav_left, null, nav_up, null);
	}

	public static void setDrawbleLeft(TextView textView, Drawable nav_left) {
		if (nav_left != null) {
			nav_left.setBounds(0, 0, nav_left.getMinimumWidth(), nav_left.getMinimumHeight());
		}
		textView.setCompoundDrawables(nav_left, null, null, null);
	}

	public static void setDrawbleRight(TextView textView, int res) {
		// The resource must exist; a missing id throws, and there is no null check.
		Drawable nav_up = textView.getResources().getDrawable(res);
		nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
		textView.setCompoundDrawables(null, null, nav_up, null);
	}

	/**
	 * Fills the array by formatting inputstr with a 1-based index, so (3, "Item %d") gives "Item
	 * 1", "Item 2", "Item 3". A negative count throws NegativeArraySizeException.
	 */
	public static String[] makeData(int loopCount, String inputstr) {
		String[] tmps = new String[loopCount];
		for (int i = 0; i < tmps.length; i++) {
			tmps[i] = String.format(inputstr, i + 1);
		}
		return tmps;
	}

	public static String[] makeData(int loopCount, int begin, String inputstr) {
		String[] tmps = new String[loopCount];
		for (int i = 0; i < tmps.length; i++) {
			// Evaluated left to right, so i + begin + 1 is added as ints before the string is
			// appended: (3, 5, "x") gives "6x", "7x", "8x".
			tmps[i] = i + begin + 1 + inputstr;
		}
		return tmps;
	}

	/**
	 * Takes meters. Below 1000 it prints whole meters, so 523.6 gives "524m". Up to 9999 it prints
	 * kilometers with one decimal, so 2345 gives "2.3km". From 10000 on it prints whole
	 * kilometers, so 15600 gives "16km". The unit is chosen before rounding, so 999.6 prints
	 * "1000m". Null, blank or non-numeric input gives "0m".
	 */
	public static String dealDistance(Object distance) {
		if (distance == null) {
			return "0m";
		}
		String str = distance.toString();
		if (str.trim().length() == 0) {
			return "0m";
		}
		try {
			double tmpDouble = Double.parseDouble(str);
			if (tmpDouble < 1000) {
				return String.format("%.0fm", tmpDouble);
			}
			tmpDouble = tmpDouble / 1000;
			if (tmpDouble < 10) {
				return String.format("%.1fkm", tmpDouble);
			}
			return String.format("%.0fkm", tmpDouble);
		} catch (RuntimeException e) {
		} catch (Exception e) {
		}
		return "0m";
	}

	private static void dealImage(LinearLayout shoplv,int count,int res) {
		for (int j = 0;j<count;j++) {
			// The view is inflated without a parent, so the root layout_* attributes of ac_image
			// are dropped and addView applies the container's default layout params.
			View imageView = LayoutInflater.from(shoplv.getContext()).inflate(R.layout.ac_image, null);
			imageView.setBackgroundResource(res);
			shoplv.addView(imageView);
		}
	}

	/**
	 * Runs only if the row has tv_starshoptype. Tag 0 clears the background, 1 sets the staff icon
	 * and 2 sets the owner icon. Other values leave whatever background the reused row already
	 * had.
	 */
	public static void dealShopType(final View itemV,final JSONObject jo){
		if(itemV.findViewById(R.id.tv_starshoptype)!=null){
			int tag = JSONUtil.getInt(jo, "tag");
			switch (tag) {
			case 0: itemV.findViewById(R.id.tv_starshoptype).setBackgroundDrawable(null);break;
			case 1: itemV.findViewById(R.id.tv_starshoptype).setBackgroundResource(R.drawable.shop_stafficon);break;
			case 2:	itemV.findViewById(R.id.tv_starshoptype).setBackgroundResource(R.drawable.shop_ownicon);break;
			default:break;
			}
		}
	}

	
	/**
	 * Star levels 3 to 5 show the matching badge; any other value hides the view.
	 */
	public static void bindShopStar(int shop_certification_star , View itemV) {
		switch(shop_certification_star){
			
			case 3:itemV.findViewById(R.id.tv_starshop).setVisibility(View.VISIBLE);itemV.findViewById(R.id.tv_starshop).setBackgroundResource(R.drawable.shopstar2_3);break;
			case 4:itemV.findViewById(R.id.tv_starshop).setVisibility(View.VISIBLE);itemV.findViewById(R.id.tv_starshop).setBackgroundResource(R.drawable.shopstar2_4);break;
			case 5:itemV.findViewById(R.id.tv_starshop).setVisibility(View.VISIBLE);itemV.findViewById(R.id.tv_starshop).setBackgroundResource(R.drawable.shopstar2_5);break;
			 default:itemV.findViewById(R.id.tv_starshop).setVisibility(View.GONE);break;
		}
	}

	public static void dealMargin(View itemV, String margin_list, int shop_certification_star) {
		// Shows ly_cardTypeEmpty whatever the arguments are; margin_list and the star level are
		// not read here.
		itemV.findViewById(R.id.ly_cardTypeEmpty).setVisibility(View.VISIBLE);
	}

	public static void dealMarginSmal(View itemV, String margin_list, int shop_certification_star) {
	}

	/**
	 * Draws one of 20 badges for a credit count. Blue diamonds, purple diamonds, blue crowns and
	 * red crowns each have five steps, at the limits 10, 30, 60, 100, 150, 300, 600, 1000, 1500,
	 * 3000, 5000, 8000, 15000, 30000, 50000, 80000, 150000, 300000 and 500000. For example, 120
	 * falls in 101–150 and gets blue_diamond5. Zero and negative counts get the first badge.
	 * Unlike dealShopGree, no click handler is attached.
	 */
	public static void dealShopGree1(int degreeCount, LinearLayout Shoplv) {
		if (Shoplv != null) {
			Shoplv.removeAllViews();
			if(degreeCount<=10)
				dealImage(Shoplv, 1, R.drawable.blue_diamond1);
			else if(11<=degreeCount && degreeCount<=30)
				dealImage(Shoplv, 1, R.drawable.blue_diamond2);
			else if(31<=degreeCount && degreeCount<=60)
				dealImage(Shoplv, 1, R.drawable.blue_diamond3);
			else if(61<=degreeCount && degreeCount<=100)
				dealImage(Shoplv, 1, R.drawable.blue_diamond4);
			else if(101<=degreeCount && degreeCount<=150)
				dealImage(Shoplv, 1, R.drawable.blue_diamond5);
			else if(151<=degreeCount && degreeCount<=300)
				dealImage(Shoplv, 1, R.drawable.purple_diamond1);
			else if(301<=degreeCount && degreeCount<=600)
				dealImage(Shoplv, 1, R.drawable.purple_diamond2);
			else if(601<=degreeCount && degreeCount<=1000)
				dealImage(Shoplv, 1, R.drawable.purple_diamond3);
			else if(1001<=degreeCount && degreeCount<=1500)
				dealImage(Shoplv, 1, R.drawable.purple_diamond4);
			else if(1501<=degreeCount && degreeCount<=3000)
				dealImage(Shoplv, 1, R.drawable.purple_diamond5);
			else if(3001<=degreeCount && degreeCount<=5000)
				dealImage(Shoplv, 1, R.drawable.brue_crown1);
			else if(5001<=degreeCount && degreeCount<=8000)
				dealImage(Shoplv, 1, R.drawable.brue_crown2);
			else if(8001<=degreeCount && degreeCount<=15000)
				dealImage(Shoplv, 1, R.drawable.brue_crown3);
			else if(15001<=degreeCount && degreeCount<=30000)
				dealImage(Shoplv, 1, R.drawable.brue_crown4);
			else if(30001<=degreeCount && degreeCount<=50000)
				dealImage(Shoplv, 1, R.drawable.brue_crown5);
			else if(50001<=degreeCount && degreeCount<=80000)
				dealImage(Shoplv, 1, R.drawable.red_crown1);
			else if(80001<=degreeCount && degreeCount<=150000)
				dealImage(Shoplv, 1, R.drawable.red_crown2);
			else if(150001<=degreeCount && degreeCount<=300000)
				dealImage(Shoplv, 1, R.drawable.red_crown3);
			else if(300001<=degreeCount && degreeCount<=500000)
				dealImage(Shoplv, 1, R.drawable.red_crown4);
			else if(500001<=degreeCount)
				dealImage(Shoplv, 1, R.drawable.red_crown5);
		}
	}
	
	/**
	 * Uses the same tiers as dealShopGree1 and also records gree (step 1–5 within the tier), lv
	 * (1–20 overall) and label (the tier name). A credit of 4200 lands in 3001–5000, giving
	 * brue_crown1, gree 1, lv 11 and the blue-crown label. The chain covers every int value, so
	 * label is set whenever the click handler is attached.
	 */
	public static void dealShopGree(int degreeCount,LinearLayout Shoplv){
		if (Shoplv==null) {
			return;
		}else {
			Shoplv.removeAllViews();
			int gree=0;
			int lv=0;
			String label = null;
			if(degreeCount<=10)
					{dealImage(Shoplv, 1, R.drawable.blue_diamond1);gree=1;lv=1;label = "蓝钻";}
				else if(11<=degreeCount && degreeCount<=30)
					{dealImage(Shoplv, 1, R.drawable.blue_diamond2);gree=2;lv=2;label = "蓝钻";}
				else if(31<=degreeCount && degreeCount<=60)
					{dealImage(Shoplv, 1, R.drawable.blue_diamond3);gree=3;lv=3;label = "蓝钻";}
				else if(61<=degreeCount && degreeCount<=100)
					{dealImage(Shoplv, 1, R.drawable.blue_diamond4);gree=4;lv=4;label = "蓝钻";}
				else if(101<=degreeCount && degreeCount<=150)
					{dealImage(Shoplv, 1, R.drawable.blue_diamond5);gree=5;lv=5;label = "蓝钻";}
				else if(151<=degreeCount && degreeCount<=300)
					{dealImage(Shoplv, 1, R.drawable.purple_diamond1);gree=1;lv=6;label = "紫钻";}
				else if(301<=degreeCount && degreeCount<=600)
					{dealImage(Shoplv, 1, R.drawable.purple_diamond2);gree=2;lv=7;label = "紫钻";}
				else if(601<=degreeCount && degreeCount<=1000)
					{dealImage(Shoplv, 1, R.drawable.purple_diamond3);gree=3;lv=8;label = "紫钻";}
				else if(1001<=degreeCount && degreeCount<=1500)
					{dealImage(Shoplv, 1, R.drawable.purple_diamond4);gree=4;lv=9;label = "紫钻";}
				else if(1501<=degreeCount && degreeCount<=3000)
					{dealImage(Shoplv, 1, R.drawable.purple_diamond5);gree=5;lv=10;label = "紫钻";}
				else if(3001<=degreeCount && degreeCount<=5000)
					{dealImage(Shoplv, 1, R.drawable.brue_crown1);gree=1;lv=11;label = "蓝冠";}
				else if(5001<=degreeCount && degreeCount<=8000)
					{dealImage(Shoplv, 1, R.drawable.brue_crown2);gree=2;lv=12;label = "蓝冠";}
				else if(8001<=degreeCount && degreeCount<=15000)
					{dealImage(Shoplv, 1, R.drawable.brue_crown3);gree=3;lv=13;label = "蓝冠";}
				else if(15001<=degreeCount && degreeCount<=30000)
					{dealImage(Shoplv, 1, R.drawable.brue_crown4);gree=4;lv=14;label = "蓝冠";}
				else if(30001<=degreeCount && degreeCount<=50000)
					{dealImage(Shoplv, 1, R.drawable.brue_crown5);gree=5;lv=15;label = "蓝冠";}
				else if(50001<=degreeCount && degreeCount<=80000)
					{dealImage(Shoplv, 1, R.drawable.red_crown1);gree=1;lv=16;label = "红冠";}
				else if(80001<=degreeCount && degreeCount<=150000)
					{dealImage(Shoplv, 1, R.drawable.red_crown2);gree=2;lv=17;label = "红冠";}
				else if(150001<=degreeCount && degreeCount<=300000)
					{dealImage(Shoplv, 1, R.drawable.red_crown3);gree=3;lv=18;label = "红冠";}
				else if(300001<=degreeCount && degreeCount<=500000)
					{dealImage(Shoplv, 1, R.drawable.red_crown4);gree=4;lv=19;label = "红冠";}
				else if(500001<=degreeCount)
					{dealImage(Shoplv, 1, R.drawable.red_crown5);gree=5;lv=20;label = "红冠";}
					// Copied into final locals because the anonymous listener below can only
					// capture final variables.
					final int greeout = gree;
					final int lvout = lv;
					final String labelout = label;
					final int degreeCountOut = degreeCount;
					Shoplv.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(view.getContext(), ShopLvDesc1Activity.class);
						intent.putExtra("SHOP_CREDIT", degreeCountOut);
						intent.putExtra("SHOP_GREE", greeout);
						intent.putExtra("SHOP_LV", lvout);
						intent.putExtra("SHOP_LABEL", labelout);
						view.getContext().startActivity(intent);
					}
				});
		}
	}

	/**
	 * On an invalid number the field takes focus and shows a red error, a toast appears, and false
	 * is returned; a valid number clears the error. The "" prefix turns a null Editable into the
	 * text "null", which fails the pattern instead of throwing.
	 */
	public static boolean checkPone(EditText register_phone) {
		String phone = "" + register_phone.getText();
		if (!isMobileNO(phone)) {
			register_phone.setFocusable(true);
			register_phone.requestFocus();
			register_phone.setError(Html.fromHtml("<font color='red'>请输入正确的手机号</font>"));
			Toast.makeText(register_phone.getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			return false;
		}
		register_phone.setError(null);
		return true;
	}

	public static CharSequence redText(String text) {
		// The text is put into the markup as is, so it must not contain its own tags or entities.
		return Html.fromHtml("<font color='red'>" + text + "</font>");
	}

	/**
	 * Encodes a chat payload twice: the message's toString() is Base64-encoded into the "data"
	 * field of {"type":2,...}, and that whole JSON text is Base64-encoded again.
	 */
	public static String makeChatStr(UserMsgEntiy text) {
		JSONObject jo = new JSONObject();
		JSONUtil.put(jo, "type", 2);
		JSONUtil.put(jo, "data", EncryptUtils.toBase64(text.toString()));
		return EncryptUtils.toBase64(jo.toString());
	}

	/**
	 * The result is the local key, a dash, then the other key. getChatYouKey("b", "a") and
	 * getChatMyKey("a", "b") both give "a-b".
	 */
	public static String getChatYouKey(String to_user_key, String localUserKey) {
		return localUserKey + "-" + to_user_key;
	}

	public static String getChatMyKey(String localUserKey, String to_user_key) {
		return localUserKey + "-" + to_user_key;
	}

	/**
	 * Configures a comment list: row layout, comment-list URL, comm_date shown with the "date"
	 * formatter, and a FieldMap on custom_name whose fix() fills the rest of the row.
	 * adapter.first() is called last, after every field is registered, so the first page binds
	 * with all of them.
	 */
	public static void bindCommentAdapter(JsonAdapter adapter, final LayoutInflater layoutInflater) {
		adapter.setmResource(R.layout.shop_comment_litem);
		adapter.seturl(ConstUrl.get("/comment/get/list", ConstUrl.TYPE.Meiron));
		adapter.addField("comm_date", R.id.tv_date, "date");
		adapter.addField(new FieldMap("custom_name", R.id.tv_name) {
			// Captured once, when the adapter is set up; every row's relative time is measured
			// from this moment, not from when the row is bound.
			private Date now = new Date();

			@Override
			public Object fix(View itemV, Integer position, Object o, Object jobj) {
				final String comm_text = JSONUtil.getString((JSONObject) jobj, "comm_text");
				if (comm_text != null && !comm_text.trim().equals("")) {
					itemV.findViewById(R.id.tv_content).setVisibility(View.VISIBLE);
					ViewUtil.bindView(itemV.findViewById(R.id.tv_content), comm_text);
				} else {
					itemV.findViewById(R.id.tv_content).setVisibility(View.GONE);
				}
				LinearLayout ly_beautyLV = (LinearLayout) itemV.findViewById(R.id.ly_beautyLV);
				JSONObject jo = (JSONObject) jobj;
				Utils.dealBeautyLv(JSONUtil.getInt(jo, "custom_level"), ly_beautyLV);
				LinearLayout ly_content = (LinearLayout) itemV.findViewById(R.id.ly_content);
				LinearLayout ly_imgcontent = (LinearLayout) itemV.findViewById(R.id.ly_imgcontent);
				// Cleared on every bind because rows are reused and would otherwise keep the
				// previous comment's thumbnails.
				ly_imgcontent.removeAllViews();
				String img_urls = JSONUtil.getString((JSONObject) jobj, "img_urls");
				if (img_urls != null) {
					try {
						JSONArray array_imgs = new JSONArray(img_urls);
						final ArrayList<JSONObject> mVaules = new ArrayList<JSONObject>();
						if (array_imgs.length() > 0) {
							for (int j = 0; j < array_imgs.length(); j++) {
								JSONObject img_urlobj = array_imgs.getJSONObject(j);
								String img_urls1 = JSONUtil.getString(img_urlobj, "img_urls1");
								String img_urls2 = JSONUtil.getString(img_urlobj, "img_urls2");
								ImageView img = new ImageView(App.get());
								img.setPadding(10, 10, 10, 10);
								// Thumbnails are 60dp squares showing img_urls1, while the viewer
								// list gets img_urls2 with the comment text as its caption.
								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(BaseActivity.dip2px(App.get(), 60),
										BaseActivity.dip2px(App.get(), 60));
								img.setLayoutParams(params);
								ViewUtil.bindView(img, img_urls1);
								JSONObject jotmp = new JSONObject();
								JSONUtil.put(jotmp, "img_url", img_urls2);
								JSONUtil.put(jotmp, "img_name", comm_text);
								mVaules.add(jotmp);
								ly_imgcontent.addView(img);
							}
							// Listeners are attached in a second pass. Children and mVaules were
							// filled in the same order, so child i matches viewer entry i.
							for (int i = 0; i < ly_imgcontent.getChildCount(); i++) {
								View child = ly_imgcontent.getChildAt(i);
								final int pos = i;
								child.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										Intent intent = new Intent(view.getContext(), ShopPicSub1.class);
										ShopPicSub1.putData(new ArrayList<JSONObject>(mVaules), pos);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										view.getContext().startActivity(intent);
									}
								});
							}
						}
					} catch (RuntimeException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				ly_content.removeAllViews();
				try {
					// getString throws when repaly_list is missing; the catch below then leaves
					// the follow-up area empty.
					String repaly_list = jo.getString("repaly_list");
					if (repaly_list != null) {
						JSONArray array = new JSONArray(repaly_list);
						for (int i = 0; i < array.length(); i++) {
							JSONObject joi = JSONUtil.getJSONObjectAt(array, i);
							String content = JSONUtil.getString(joi, "content");
							String time = JSONUtil.getString(joi, "time");
							// flag为1表示店主回复
							boolean is_staff = JSONUtil.getInt(joi, "flag") == 1;
							View item;
							String text;
							if (!is_staff) {
								item = layoutInflater.inflate(R.layout.shop_comment_litem_gray, null);
								text = "[" + ValueFixer.dealTm(time, now) + "追加评价]：" + content;
							} else {
								item = layoutInflater.inflate(R.layout.shop_comment_litem_red, null);
								text = "[店主解释]：" + content;
							}
							((TextView) item.findViewById(R.id.tv_content)).setText(text);
							ly_content.addView(item);
						}
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return o;
			}
		});
		adapter.first();
	}

	/**
	 * Requests shop details for shop_id and user_id, and on success fills the header: name,
	 * address with its prefix, customer count, image, certification star, margin view and credit
	 * badge. The click handler opening ShopHomeActivity is set at once, not after the response, so
	 * it works even if the request fails. FLAG_ACTIVITY_CLEAR_TOP reuses an existing
	 * ShopHomeActivity in the task.
	 */
	public static void bindShopMsg(final View head,final int shop_id,String user_id ){
		Map<String, Object> par= UserDataUtils.getPar();
		par.put("shop_id", shop_id);
		par.put("user_id", user_id);
		DhNet dhNet=new DhNet(ConstUrl.get("/shop/get/information",ConstUrl.TYPE.Meiron), par);
		dhNet.doPostInDialog(new NetCallBack(head.getContext()) {
			
			@Override
			public void doInUI(Response response, Integer transfer) {
				 super.doInUI(response, transfer);
				 if (response.isSuccess()) {
					 JSONObject jo = response.jSONObj();
					 ViewUtil.bindView(head.findViewById(R.id.tv_name), JSONUtil.getString(jo, "shop_name"));
				     ViewUtil.bindView(head.findViewById(R.id.tv_saddress), "地址："+JSONUtil.getString(jo, "shop_addr"));
					 ViewUtil.bindView(head.findViewById(R.id.tv_customer), JSONUtil.getString(jo, "shop_custom_num"));
					 ViewUtil.bindView(head.findViewById(R.id.norImg),  JSONUtil.getString(jo, "shop_img_url"),"POST_IMG_TYPE");
					 int shop_certification_star = JSONUtil.getInt(jo, "shop_certification_star");
					 Utils.bindShopStar(shop_certification_star,head);
					 Utils.dealMargin(head,JSONUtil.getString(jo, "margin_list"),shop_certification_star);
					 LinearLayout shop_lv=(LinearLayout)head.findViewById(R.id.shop_lv);
					 Utils.dealShopGree(JSONUtil.getInt(jo, "shop_credit"), shop_lv);
				 }
			}
		});

		head.findViewById(R.id.shop_item).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(head.getContext(),ShopHomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("SHOP_ID", shop_id);
				head.getContext().startActivity(intent);
			}
		});
	}
	
	/**
	 * Receives the raw shop JSON after the header has been filled, so extra fields can be bound.
	 */
	public static interface BindShopCallBack {
		public void onBind(JSONObject jo);
	}
	
	/**
	 * Same as the other bindShopMsg, except that the image is bound with the "Default" type and
	 * callBack.onBind runs after the header is filled. The callback only runs on success.
	 */
	public static void bindShopMsg(final View head,final int shop_id,String user_id ,final BindShopCallBack callBack){
		Map<String, Object> par= UserDataUtils.getPar();
		par.put("shop_id", shop_id);
		par.put("user_id", user_id);
		DhNet dhNet=new DhNet(ConstUrl.get("/shop/get/information",ConstUrl.TYPE.Meiron), par);
		dhNet.doPostInDialog(new NetCallBack(head.getContext()) {
			
			@Override
			public void doInUI(Response response, Integer transfer) {
				 super.doInUI(response, transfer);
				 if (response.isSuccess()) {
					 JSONObject jo = response.jSONObj();
					 ViewUtil.bindView(head.findViewById(R.id.tv_name), JSONUtil.getString(jo, "shop_name"));
				     ViewUtil.bindView(head.findViewById(R.id.tv_saddress), "地址："+JSONUtil.getString(jo, "shop_addr"));
					 ViewUtil.bindView(head.findViewById(R.id.tv_customer), JSONUtil.getString(jo, "shop_custom_num"));
					 ViewUtil.bindView(head.findViewById(R.id.norImg),  JSONUtil.getString(jo, "shop_img_url"),"Default");
					 int shop_certification_star = JSONUtil.getInt(jo, "shop_certification_star");
					 Utils.bindShopStar(shop_certification_star,head);
					 Utils.dealMargin(head,JSONUtil.getString(jo, "margin_list"),shop_certification_star);
					 LinearLayout shop_lv=(LinearLayout)head.findViewById(R.id.shop_lv);
					 Utils.dealShopGree(JSONUtil.getInt(jo, "shop_credit"), shop_lv);
					 callBack.onBind(jo);
				 }
			}
		});

		head.findViewById(R.id.shop_item).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(head.getContext(),ShopHomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("SHOP_ID", shop_id);
				head.getContext().startActivity(intent);
			}
		});
	}

	public static int getScreenWidth(Context ctx) {
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static  int getScreenHeight(Context ctx) {
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	public static float getScreenDensity(Context ctx) {
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		return dm.density;
	}

	/** 根据手机的分辨率从 dp 的单位 转成为 px(像素) */
	public static int dip2px(Context ctx, float dpValue) {
		final float scale = getScreenDensity(ctx);
		return (int) (dpValue * scale + 0.5);

	}

	
	/**
	 * Returns the number after the last '/' in a scanned text, for example "…/shop/1234" gives
	 * 1234. Null, text without a '/', or an empty digit group after the last '/' all give 0,
	 * because the parse exception is caught. Callers treat 0 as "no code".
	 */
	public static int getChopCode(String result) {
		int rs = 0;
		if (result != null) {
			try {
				String code = getCode(result);
				rs = Integer.parseInt(code);
			} catch (RuntimeException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return rs;
	}

	private static Matcher match(String regex, String str) {
		Pattern pattern = Pattern.compile(regex);
		return pattern.matcher(str);
	}

	public static String getCode(String str) {
		// The greedy (.*) runs to the last '/', and group 2 takes the digits right after it. The
		// pattern is not anchored at the end, so "a/12?x=1" still yields "12", while "a/b/12/x"
		// yields "".
		String regex = "(.*)/([0-9]*)";
		Matcher matchs = match(regex, str);
		if (matchs.find()) {
			return matchs.group(2);
		} else {
			return null;
		}
	}
	  
	
	/**
	 * Handles the scanner result for request code 500 with RESULT_OK, reading the "result" extra
	 * (data must then be non-null). A nonzero trailing number opens ShopHomeActivity, marked as a
	 * scan with SHOP_GET and SHOP_FROM_2WEI; anything else shows the invalid-code toast.
	 */
	public static void dealSHopCodeResult(BaseActivity context,int requestCode, int resultCode,Intent data){
		if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
			String result = data.getStringExtra("result");
			int code = getChopCode(result);
			if (code!=0) {
				Intent intent = new Intent(App.get(), ShopHomeActivity.class);
				intent.putExtra("SHOP_GET", true);
				intent.putExtra("SHOP_ID", code);
				intent.putExtra("SHOP_FROM_2WEI", true);
				context.startActivity(intent);
			}else {
				BaseActivity.toast("无效二维码");
			}
		}
	  }
		
	  public static boolean isEmail(String str){
	        // The local part must be letters or underscores followed only by digits, so abc_12
	        // passes but a.b or a1b does not. After the @ come one to three dot-terminated labels
	        // and a final label.
	        String regex = "[a-zA-Z_]{1,}[0-9]{0,}@(([a-zA-z0-9]-*){1,}\\.){1,3}[a-zA-z\\-]{1,}";
	        return match(regex, str).matches();
	    }
	  
	  public static boolean isHomepage(String str){
	      String regex = "http://(([a-zA-z0-9]|-){1,}\\.){1,}[a-zA-z0-9]{1,}-*";
	      return match(regex, str).matches();
	  }
	  
	  /**
	   * Null gives 0; otherwise the result is getChopCode's, where 0 also means no code.
	   */
	  public static int getShopCode(Activity context,String result){
		  if (result==null) {
			return 0;
		}
		  int code = getChopCode(result);
		  if(code==0){
			  return 0;
		  }
		  return code;
	  }

	/**
	 * Handles the scanner result for request code 500 with RESULT_OK. A plain shop link (nonzero
	 * trailing number) wins and opens the shop. Otherwise the Base64 text after '?' is read as
	 * JSON with qrtype, id and shopid. Type 1 opens a message appointment, 2 a card appointment, 3
	 * and 4 a join-shop confirmation, and 5 a product appointment. Everything except joining is
	 * gated by checkIsAnyOneUsr. Other types, bad Base64 or bad JSON show the invalid-code toast.
	 */
	public static void dealNurseCodeResult(final Activity context,int requestCode, int resultCode,Intent data) {
		  if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
				String result = data.getStringExtra("result");
				int shopcode=getShopCode(context,result);
				// Decoded even when the shop code is found; the shop branch just returns first.
				String yscode=getNurseCode(result);
				if(shopcode!=0)
				{
					Intent intent = new Intent(App.get(), ShopHomeActivity.class);
					intent.putExtra("SHOP_GET", true);
					intent.putExtra("SHOP_FROM_2WEI", true);
					intent.putExtra("SHOP_ID", shopcode);
					context.startActivity(intent);
					return;
				}
				else if(yscode!=null)
				{
						try {
						JSONObject jo  = new JSONObject(yscode);
						final int qrtype = JSONUtil.getInt(jo, "qrtype");
						final int id = JSONUtil.getInt(jo, "id");
						final int shop_id = JSONUtil.getInt(jo, "shopid");
						
						switch(qrtype){
							case 1:
								if (!checkIsAnyOneUsr(context)) {
									
									Intent intent = new Intent(App.get(), ShopAppointActivity.class);
									intent.putExtra("SHOP_ID", shop_id);
									intent.putExtra("MESSAGE_ID",id);
									context.startActivity(intent);
								}
							return;
							case 2:
								{
									if (!checkIsAnyOneUsr(context)) {
										final String name = JSONUtil.getString(jo,"name");
										Intent intent = new Intent(App.get(), ShopAppointCardActivity.class);
										intent.putExtra("SHOP_ID", shop_id);
										intent.putExtra("CARD_TYPE_ID", id);
										intent.putExtra("CARD_NAME", name);
										context.startActivity(intent);
									}
								}
							return;
							case 3:
							case 4:
								{
									if (!checkIsAnyOneUsr(context)) {
									new AlertDialog(context).builder()
									.setTitle("温馨提示")
									.setMsg("确定加入该店铺？")
									.setPositiveButton("确认", new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// Skipped when no session exists, so the confirmation
											// then does nothing. The scanned qrtype (3 or 4) is
											// sent as flag, and a 300 response means the user
											// already belongs to the shop.
											UserDataUtils usr=UserDataUtils.getInstance();
											if(usr!=null)
											{
												Map<String, Object> par = UserDataUtils.getPar();
												par.put("user_id", usr.getUser_id());
												par.put("shop_id", shop_id);
												par.put("id", id);
												par.put("flag", qrtype);
												DhNet dhNet = new DhNet(ConstUrl.get("/shop/app/join", ConstUrl.TYPE.Meiron),par);
												dhNet.doPostInDialog(new NetCallBack(context) {
													@Override
													public void doInUI(Response response,Integer transfer) {
														super.doInUI(response,transfer);
														if (response.isSuccess()) {
															App.toast("加入店铺成功");
														}else if(response.code==300){
															App.toast("你已经是该店的用户，不能重复加入。");
														}else {
															App.toast("加入店铺失败");
														}
													}
												});
											}
										}
									})
									.setNegativeButton("取消", new View.OnClickListener() {
										@Override
										public void onClick(View v) {
										}
									}).show();
									}
								}
							return;
							case 5:
								{
									if (!checkIsAnyOneUsr(context)) {
										Intent intent = new Intent(App.get(), ShopAppointProductActivity.class);
										intent.putExtra("SHOP_ID", shop_id);
										intent.putExtra("PRODUCT_ID",id);
										context.startActivity(intent);
									}
								}
							return;
						default:
							{
								App.toast("无效二维码");
							}
							return;
						}
						
					} catch (RuntimeException e) {
						e.printStackTrace();
						App.toast("无效二维码");
					} catch (Exception e) {
						e.printStackTrace();
						App.toast("无效二维码");
					}
				}else
				{
				    App.toast("无效二维码");
				}
			}
	}
	
	/**
     * 解析二维码内容
     */
	private static String getNurseCode(String result) {
		String s = null;
		if (result != null) {
			LogUtils.log("result=" + result);
			// Everything after the first '?'. If there is no '?', indexOf gives -1, so the whole
			// string is used. Decoding errors are swallowed and leave null.
			String codestr = result.substring(result.indexOf("?") + 1, result.length());
			if (codestr != null) {
				try {
					s = EncryptUtils.decodeBase64(codestr);
				} catch (RuntimeException e) {
				} catch (Exception e) {
				}
			}
		}
		return s;
	}

	/**
	 * Returns whatever App reports for the disk image cache, or 0 if that call throws.
	 */
	public static double getImgCacheSize(Context context)
	{
		double size = 0;
		try {
			size = App.get().getDiscCacheSize();
			} catch (RuntimeException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		return size;
	}

	/** 清除图片 img cache */
	public static void clearImgCache()
	{
		App.get().clearDiskCache();
	}



	/**
	 * Returns true and shows a login dialog when the session is anonymous, so the caller stops.
	 * Unlike checkIsAnyOneUsrFinish, the dialog can be cancelled and cancelling keeps the current
	 * screen open. No session, or a signed-in user, gives false.
	 */
	public static boolean checkIsAnyOneUsr(final Activity activity) {
		UserDataUtils anyone = UserDataUtils.getInstance();
		if (anyone == null) {
			return false;
		}

		if (anyone.getIsAnyOne() == 1) {
				try {
					new AlertDialog(activity)
							.builder()
							.setTitle("温馨提示")
							.setMsg("对不起，该功能需要登录")
							.setPositiveButton("登录",new View.OnClickListener() {
								@Override
								public void onClick(View v) {

									if (UserDataUtils.getInstance() != null)
										user_key = UserDataUtils.getInstance().getUser_key();
									if (MainActivity.getInstance() != null)
										App.fireEvent("ev_main_clearAll", user_key);

									if (PushService.getInstance()!=null) {
										PushService.getInstance().disconnect();
									}

									Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
									intent.putExtra("ONLY_CLOSE", true);
									activity.startActivity(intent);
								}
							}
							)
							.setNegativeButton("取消", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
								}
							}).show();


				} catch (RuntimeException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

				return  true;
		}
		return false;
	}

	/**
	 * Same test without any UI: true only for an existing anonymous session.
	 */
	public static boolean checkIsAnyOneUsr() {
		UserDataUtils anyone = UserDataUtils.getInstance();
		return anyone != null && anyone.getIsAnyOne() == 1;
	}

	/**
	 * Unlike the other dialog variants, the user key is captured when the dialog is shown, push is
	 * not disconnected, and callBack.onOk() runs before LoginActivity starts. Dialog construction
	 * is not wrapped in try, so its exceptions reach the caller.
	 */
	public static boolean checkIsAnyOneUsr(final Activity activity, final CheckIsAnyCallBack callBack) {
		UserDataUtils anyone = UserDataUtils.getInstance();
		if (anyone == null) {
			return false;
		}

		if (anyone.getIsAnyOne() == 1) {
			if (UserDataUtils.getInstance() != null)
				user_key = UserDataUtils.getInstance().getUser_key();

			new AlertDialog(activity)
					.builder()
					.setTitle("温馨提示")
					.setMsg("对不起，该功能需要登录")
					.setPositiveButton("登录", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (MainActivity.getInstance() != null)
								App.fireEvent("ev_main_clearAll", user_key);
							callBack.onOk();
							Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
							intent.putExtra("ONLY_CLOSE", true);
							activity.startActivity(intent);
						}
					}
					)
					.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					}).show();

			return true;
		} else {
			return false;
		}
	}

	/** 添加删除线*/
	public static void centerLine(TextView tv)
	{
		// setFlags replaces all paint flags with strike-through alone, so flags set earlier on
		// this paint, such as anti-aliasing, are cleared.
		tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
	}

	/** 处理价格显示 */
	public static void dealOblevioPrice(View itemV,String oblevio_price,String price)
	{
		TextView tv_ofprice = (TextView) itemV.findViewById(R.id.tv_ofprice);
		TextView tv_price = (TextView) itemV.findViewById(R.id.tv_price);
		// tv_price gets the first price with the yuan suffix, and tv_ofprice gets the second value
		// as given.
		tv_price.setText(oblevio_price + "元");
		tv_ofprice.setText(price);
	}

	/**
	 * A null number shows a toast saying the shop has no phone number. Otherwise a confirmation
	 * leads to ACTION_CALL with dashes and spaces removed, so "0571-8888 1234" dials
	 * "tel:057188881234". ACTION_CALL places the call directly and needs the call-phone
	 * permission.
	 */
	public static void dealPhone(final View tv_phone, final String phone) {
		tv_phone.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(final View view) {
				
				if(phone==null)
				{
					App.toast("该店铺暂未录入联系电话");
				}
				else {
					new AlertDialog(tv_phone.getContext()).builder()
					.setTitle("温馨提示")
					.setMsg("是否要拨打" + phone)
					.setPositiveButton("确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +phone.replace("-", "").replace(" ", "")));
						    view.getContext().startActivity(intent);
						}
					})
					.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					}).show();

				}
			}
		});
	}

	public static void downLoadAppAndRun(Context context,String url){
		UpdateManager.downloadAppAndRun(context,url);
	}

	/**
	 * Asks for the latest release of the "oblevio" app code. On success it creates an
	 * UpdateManager whose getServerVersonInfo reads the stored response; the instance is created
	 * for the effect of its constructor and is not kept. On failure the server message is shown
	 * only when ConstUrl.LOG_ENABLE is set.
	 */
	public static void checkUpdate(final Activity context,int laterTm,final  boolean isShow) {
		Map<String, Object> par = UserDataUtils.getPar();
		par.put("appcode", "oblevio");
		DhNet dhNet = new DhNet(ConstUrl.get("/app/release/latest",ConstUrl.TYPE.APP), par);
		dhNet.doPostInDialog(new NetCallBack(context) {
			@Override
			public void doInUI(Response response,Integer transfer) {
				super.doInUI(response,transfer);
				if (response.isSuccess()) {
					final JSONObject jo=response.jSONObj();
					 new UpdateManager(context ,isShow){
							@Override
							protected VersonInfo getServerVersonInfo() {
								try {
									VersonInfo info=new VersonInfo();
									String version_code = JSONUtil.getString(jo, "version_code");
									String version_name = JSONUtil.getString(jo, "version_name");
									String introduce = JSONUtil.getString(jo, "introduce");
									String created_date = JSONUtil.getString(jo, "created_date");
									String chang_log = JSONUtil.getString(jo, "chang_log");
									String download_url = JSONUtil.getString(jo, "download_url");
									String flag = JSONUtil.getString(jo, "flag");
									int size = JSONUtil.getInt(jo, "size");

									// A dotted version "a.b.c" becomes a*10000 + b*100 + c, so
									// "2.3.15" gives 20315. Fewer than three parts, or a
									// non-numeric part, throws; the catch returns null.
									String[] strVersionCode =version_code.split("\\.");
									int versionCode =  (Integer.parseInt(strVersionCode[2]) * 1 + Integer.parseInt(strVersionCode[1]) * 100 + Integer.parseInt(strVersionCode[0])*10000);
									Utils.Log("versionCode=" + versionCode);
									if (strVersionCode!=null)
									info.setVersionCode(versionCode);
									info.setVersionName(version_name);
									info.setAppSize(size);
									// The update text joins the introduction, then the change log
									// headed by the release date, with CRLF line breaks.
									info.setUpdateContent("*版本介绍\r\n"+introduce+"\r\n*更新日志 ("+created_date+")\r\n"+chang_log);
									info.setAppUrl(download_url);
									info.setFlag(flag);
									return info;
								} catch (RuntimeException e) {
									e.printStackTrace();
								} catch (Exception e) {
									e.printStackTrace();
								}

								return null;
							}
						};
				}else if (ConstUrl.LOG_ENABLE) {
					App.toast(response.msg);
				}
			}
		});
	}

	public static void Log(String msg) {
		LogUtils.log(msg);
	}
	
	/**
	 * On external storage, any old "oblevio/fileName" is deleted, the directory is created if
	 * needed, and the file is recreated. If that fails, or storage is not mounted, a File in the
	 * internal files directory is returned; only the path is built there, and no file is created.
	 */
	public static File createSDCardFile(String fileName) {
		FileUtils fileUtils = new FileUtils();
		File file = null;
		if (fileUtils.isSDCardMounted()) {
			fileUtils.delSDFile("oblevio/" + fileName);
			if (!fileUtils.isDirectory(fileUtils.getSDPATH() + "oblevio")) {
				fileUtils.createSDDir("oblevio");
				}
			boolean isFile = fileUtils.createFileByDeleteOldFileIfNeeded(fileUtils.getSDPATH() + "oblevio/" + fileName);
			if (isFile) {
				file = new File(fileUtils.getSDPATH() + "oblevio/" + fileName);
			}else {
				file = new File(App.get().getFilesDir(), fileName);
			}
		}else {
			file = new File(App.get().getFilesDir(), fileName);
		}
		return  file;
	}




	/**
	 * Ends the session right away: session data is cleared and push is disconnected on the calling
	 * thread. Then, on the UI thread, the current tracked activity shows a non-cancelable notice
	 * that the account signed in elsewhere or timed out. Its button fires the clear-all event,
	 * starts LoginActivity, finishes the current activity and exits all tracked activities. No
	 * notice appears without a current activity or a MainActivity instance.
	 */
	public static void dealAccessTokenTimeOut() {

		UserDataUtils.clear();

		if (PushService.getInstance()!=null) {
			PushService.getInstance().disconnect();
		}

		App.runInUi(new Runnable() {
			@Override
			public void run() {
				try {
				   if (ActivityTack.getInstanse()!=null) {
				   final Activity cur = ActivityTack.getInstanse().getCur();

				   if (UserDataUtils.getInstance()!= null)
				   {
					   user_key	= UserDataUtils.getInstance().getUser_key();
					   UserDataUtils.clear();
				   }

				if (cur!=null){
				if (MainActivity.getInstance()==null)
				  return;

				  new AlertDialog(cur).builder().setMsg("你的帐号在其他手机上登录或者登录超时").setCancelable(false).setPositiveButton("确定", new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {

							 if (MainActivity.getInstance()!=null)
								 App.fireEvent("ev_main_clearAll", user_key);

							Intent intent = new Intent(cur,LoginActivity.class);
							cur.startActivity(intent);
							cur.finish();
							ActivityTack.getInstanse().exit();
						}
				}).show();
				}
				  }
				} catch (RuntimeException e) {
					e.printStackTrace();
				}catch(Exception e){
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Merges the session parameters with the device parameters from AndroidInfoUtils.makePar.
	 * putAll runs second, so device keys overwrite session keys with the same name. The DhNet is
	 * returned unsent.
	 */
	public static DhNet getOneLineDhNet() {
		Map<String, Object> params = UserDataUtils.getPar();
		Map<String, String> info = AndroidInfoUtils.makePar();
		if (info != null) {
			params.putAll(info);
		}
		return new DhNet(ConstUrl.get("/forum/user/online", ConstUrl.TYPE.Forum), params);
	}

	/**
	 * Pads to two digits: 7 gives "07" and 12 gives "12".
	 */
	public static String addPreSero(int num) {
		return num >=10?(""+num):("0"+num);
	}

	public static String addPreSero(long num) {
		return num >=10l?(""+num):("0"+num);
	}

	/**
	 * Uses the "oblevio" directory when external storage is mounted and the given context's files
	 * directory otherwise. Any existing file with this name is deleted and an empty one is
	 * created, so earlier content under the same name is lost.
	 */
	public  static  File getTmpFile(Context context,String fileName) {
		File file = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			file  = new File(getSDCardDir("oblevio"),fileName);
		}else {
			file = new File(context.getFilesDir(),fileName);
		}
		
		if(file!=null){
			file.delete();
			if (!file.exists()) {
				try {
					Utils.Log(file.getAbsolutePath());
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return file;
	}

	/**
	 * Writes the bitmap as JPEG at quality 100. It returns false if the file cannot be opened, and
	 * otherwise returns whatever compress() reports.
	 */
	public static boolean saveBitmap2file(Bitmap bmp, String filename) {
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		int quality = 100;
		OutputStream stream = null;
		try {
			stream = new FileOutputStream(filename);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		boolean saved = bmp.compress(format, quality, stream);
		try {
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return saved;
	}

	/** 根据路径和高宽压缩图片 */
	public static Bitmap createNewBitmapAndCompressByFile(String filePath, int[] wh) {
		int quality=100;
		File file = new File(filePath);
	
		int degree = Utils.readPictureDegree(filePath);
		
		
		
		long fileSize = file.length();
		if (204800<fileSize && fileSize<=1048576) {
			quality=90;
		}else if (1048576<fileSize) {
			quality=85;
		}
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode reads only the dimensions and allocates no pixels, so the sample size
		// can be chosen before the real decode.
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inDither = false;

		BitmapFactory.decodeFile(filePath, options);
		int bmpheight = options.outHeight;
		int bmpWidth = options.outWidth;
		
		int inSampleSize = 1;
		
		// The sample size is the larger integer ratio of source to target. A 4000x3000 photo with
		// a box of 800x800 gives 3000/800 = 3 and 4000/800 = 5, so 5 is used. BitmapFactory rounds
		// it down to a power of two, 4, producing 1000x750.
		if (bmpheight/wh[1]>bmpWidth/wh[0]) {
			inSampleSize = bmpheight/wh[1];
		}else {
			inSampleSize = bmpWidth/wh[0];
		}
		
		if (inSampleSize>1) {
			options.inSampleSize=inSampleSize;
		}
		
		
		options.inJustDecodeBounds = false;

		// 解码文件
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			is = new FileInputStream(file);
		} catch (FileNotFoundException e1) {
			return bitmap;
		}
		
		try {
			bitmap = BitmapFactory.decodeStream(is, null, options);
		} catch (OutOfMemoryError e) {
			System.gc();
			bitmap = null;
		}
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		// For files over 200 KiB the bitmap is re-encoded at the chosen quality, and the decoded
		// result replaces it only if the encoded bytes are smaller than the original file.
		if (quality!=100) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			if(bitmap!=null)
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			byte[] buffer =baos.toByteArray();
			if (buffer.length<fileSize) {
				try {
					bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
				} catch (RuntimeException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Rotation comes last, so both the re-encoded and the plain decode paths are turned
		// upright from the EXIF angle.
		if (degree!=0) {
			bitmap=rotaingImageView(degree, bitmap); 
		}
		return bitmap;
	}


	/**
	 * Returns a rotated copy and recycles the input bitmap, so the caller must use only the
	 * returned bitmap afterward.
	 */
	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {  
	    // 旋转图片 动作  
	    Matrix matrix = new Matrix();  
	  
	    matrix.postRotate(angle);  
	      
	    System.out.println("angle2=" + angle);  
	    // 创建新的图片  
	    Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,  
	            bitmap.getWidth(), bitmap.getHeight(), matrix, true);  
	      
	    bitmap.recycle();
	    return resizedBitmap;  
	}

	/**
	 * 读取图片旋转的角度
	 */
	public static  int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			    case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * The temporary file, named with a random UUID, is created before decoding. If decoding or
	 * writing fails, an empty file is still returned, so callers should check its length. Output
	 * is JPEG at quality 80.
	 */
	public static File comPress(String path, int w, int h) {
		// 压缩后的文件.
		Bitmap tmpBitmap = null;
		File tmpfile = getTmpFile(App.get(),"tmp" + UUID.randomUUID().toString() + "jpgbak");

		try {
			tmpBitmap = createNewBitmapAndCompressByFile(path, new int[] { w, h });
		} catch (RuntimeException e) {
		} catch (Exception e) {
		}

		if (tmpBitmap != null) {
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(tmpfile);
				tmpBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return tmpfile;
	}
	
	 /**
	  * Holds the compressed file together with the pixel size of the bitmap that was written to
	  * it.
	  */
	 public static  class FileDesc
	    {
		 File file;
		 int width;
		 int height;
		public int getWidth() {
			return width;
		}
		public void setWidth(int width) {
			this.width = width;
		}
		public int getHeight() {
			return height;
		}
		public void setHeight(int height) {
			this.height = height;
		}
		public File getFile() {
			return file;
		}
		public void setFile(File file) {
			this.file = file;
		}
	    }

	/**
	 * Like comPress, but the name is a timestamp to the second, so two calls within one second
	 * share the file and the second deletes the first. Returns null when decoding or writing
	 * fails.
	 */
	public static FileDesc comPressAll(String path, int w, int h) {
		// 压缩后的文件.
		Bitmap tmpBitmap = null;
		File tmpfile = getTmpFile(App.get(),"tmp" +  new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()).toString() + ".jpgbak");
		FileDesc fileDesc = null;
		try {
			tmpBitmap = createNewBitmapAndCompressByFile(path, new int[] { w, h });
		} catch (RuntimeException e) {
		} catch (Exception e) {
		}

		if (tmpBitmap != null) {
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(tmpfile);
				tmpBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
				fos.close();
				fileDesc = new FileDesc();
				fileDesc.setFile(tmpfile);
				fileDesc.setWidth(tmpBitmap.getWidth());
				fileDesc.setHeight(tmpBitmap.getHeight());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return fileDesc;
	}
	
	public static Bitmap comPressBitmap(String path, int w, int h) {
		Bitmap tmpBitmap = null;
		try {
			tmpBitmap = createNewBitmapAndCompressByFile(path, new int[] { w, h });
		} catch (RuntimeException e) {
		} catch (Exception e) {
		}
		return tmpBitmap;
	}

	/**
	 * Only the width limit is applied, and the height is scaled by the same ratio: 1600x1200 with
	 * maxw 800 gives 800x600. Widths already within the limit come back unchanged.
	 */
	public static int[] toWH(int w, int h, int maxw, int maxh) {
		int widthtmp = w;
		if (w > maxw) {
			widthtmp = maxw;
			h = (int) (widthtmp * ((double) h / w));
		}
		return new int[] { widthtmp, h };
	}

	/**
	 * Returns {latitude, longitude} as saved by setLastLocation; either entry is null if nothing
	 * was stored.
	 */
	public static String[] getLastLocation() {
		SharedPreferences pro = getPropertyInstance();
		if (pro != null) {
			String lat = pro.getString("tmp_lat_str", null);
			String lot = pro.getString("tmp_lot_str", null);
			return new String[] { lat, lot };
		} else {
			return null;
		}
	}

	public static void setLastLocation(String[] latlot) {
		SharedPreferences pro = getPropertyInstance();
		if (pro != null) {
			// latlot must have at least two entries, latitude first. commit() writes synchronously
			// on the calling thread.
			pro.edit().putString("tmp_lat_str", latlot[0]).putString("tmp_lot_str", latlot[1]).commit();
		}
	}
	
	 /**
	  * Keeps the first entry for each user key and drops later ones, preserving order, so keys a,
	  * b, a, c give a, b, c. The input list is changed in place and also returned. A null key
	  * counts as one key, because HashSet accepts null.
	  */
	 public static List<UserMsgListEntiy> removeDuplicateWithOrder(List<UserMsgListEntiy> list) {
	        Set<String> set  = new HashSet<String>();
	        List<UserMsgListEntiy> newList = new ArrayList<UserMsgListEntiy>();
	        Iterator<UserMsgListEntiy> iter = list.iterator();
	        while (iter.hasNext()) {
	        	UserMsgListEntiy element = iter.next();
	            if (set.add(element.getUser_key()))
	              newList.add(element);
	        }
	        list.clear();
	        list.addAll(newList);
	        System.out.println( " remove duplicate " + list);
	        return list;
	    }
	 
	 /**
	  * Shows a progress dialog through the IDialog registered in the IoC container, or returns
	  * null if none is registered.
	  */
	 public static Dialog getDilog(Context context) {
		IDialog dialoger = IocContainer.getShare().get(IDialog.class);
		if (dialoger!=null) {
			return dialoger.showProgressDialog(context, "");
		}
		
		return  null;
	 }
	 
	 /**
	  * Unlike getDilog there is no null check, so an IDialog must be registered.
	  */
	 public static Dialog createLoadDialog(Activity activity,String text) {
		 IDialog dialoger = IocContainer.getShare().get(IDialog.class);
		 return dialoger.showProgressDialog(activity, text);
	 }



	/**
	 * Counts below 10000 print as is, for example 9999. Below 100000 they print in units of ten
	 * thousand with two decimals, so 12345 gives "1.23万". Below 1000000 they get one decimal, so
	 * 123456 gives "12.3万". Below 5000000 they get a whole number, so 2345678 gives "234万".
	 * Anything larger gets the "+" form, so 5000000 gives "500万+". Negative counts take the first
	 * branch.
	 */
	public static String dealKCount(int count) {
		String s;
		if (count < 10000) {
			s = count + "";
		} else if (count >= 10000 && count < 5000000) {
			float countf = count / 10000.0f;
			if (countf < 10) {
				s = String.format("%.2f", countf) + "万";
			} else if (countf >= 10 && countf < 100) {
				s = String.format("%.1f", countf) + "万";
			} else {
				s = (count / 10000) + "万";
			}
		} else {
			s = (count / 10000) + "万+";
		}
		return s;
	}

	/**
	 * Looks up a static field of R.drawable by name through reflection. Returns 0 when no such
	 * field exists, and the caller treats 0 as not found.
	 */
	public static int getResourceId(Context context, String name) {
		int i = 0;
		try {
			Class res = R.drawable.class;
			Field field = res.getField(name);
			i = Integer.parseInt(field.get(null).toString());
		} catch (Exception e) {
		}
		return i;
	}

	/**
	 * Renders HTML where each img src is a drawable name, so <img src="smile"> would use
	 * R.drawable.smile if it exists, drawn at its intrinsic size.
	 */
	public static CharSequence getEmolHtml(final Context context, String htmlinput) {
		Html.ImageGetter imgGetter = new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				Drawable drawable = null;
				int id = getResourceId(context, source);
				// No such drawable: Html shows its own placeholder for a null image.
				if (id == 0) {
					return null;
				}
				drawable = context.getResources().getDrawable(id);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				return drawable;
			}
		};
		return Html.fromHtml(htmlinput, imgGetter, null);
	}

	/**
	 * Copies only when the source exists, overwriting any destination file. It prints the running
	 * byte count after each chunk. Errors are only logged, so a failed copy can leave a partial
	 * destination.
	 */
	public static void copy(String pathold, String pathnew) {
		InputStream inStream;
		FileOutputStream fs;
		int byteread;
		try {
			File oldfile = new File(pathold);
			if (oldfile.exists()) { // 文件存在时
				inStream = new FileInputStream(pathold); // 读入原文件
				fs = new FileOutputStream(pathnew);
				byte[] buffer = new byte[1444];
				int bytesum = 0;
				while ((byteread = inStream.read(buffer)) != -1) {
					bytesum += byteread; // 字节数 文件大小
					System.out.println(bytesum);
					fs.write(buffer, 0, byteread);
				}
				inStream.close();
				fs.close();
			}
		} catch (RuntimeException e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();
		}
	}

	/**
	 * Copies the file to the fixed name tmp.bak in the "oblevio" directory and returns that path,
	 * so each call replaces the previous copy. If the directory is not usable, or creating the
	 * copy throws, the original path is returned.
	 */
	public static String dealPath(String path) {
		File dir = getSDCardDir("oblevio");
		if (dir != null && dir.isDirectory() && dir.exists()) {
			File file = new File(dir, "tmp.bak");
			if (file!=null) {
				try {
					file.createNewFile();
					String absolutePath = file.getAbsolutePath();
					copy(path, absolutePath);
					return absolutePath;
				} catch (RuntimeException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return path;
	}

	public static final boolean isGpsOPen(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Only the GPS provider is checked; network-based location is not considered.
		boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
		return gps;
	}
	
	public static void setImageUri(ImageView img, String uri) {
		com.mark.utils.ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(uri, img);
	}

	/**
	 * Wires pull-to-refresh to adapter.refresh() and load-more to adapter.showNext(). After each
	 * load the caller's callback runs first, then both indicators stop. A full page (array length
	 * equal to the page size) keeps load-more enabled. A shorter page disables it, showing the
	 * all-loaded text when total is above 0 and blank text otherwise. With a page size of 20, a
	 * final page of exactly 20 rows leaves load-more on until the next, empty page turns it off.
	 */
	public static void dealPageAdapter(final XListView listView, final JsonAdapter adapter, final INetAdapter.LoadSuccessCallBack callBack) {
		listView.setAdapter(adapter);

		listView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				if (adapter != null)
					adapter.refresh();
			}

			@Override
			public void onLoadMore() {
				if (adapter != null)
					adapter.showNext();
			}
		});

		adapter.setOnLoadSuccess(new INetAdapter.LoadSuccessCallBack() {

			@Override
			public void callBack(Response response) {

				if (callBack != null)
					callBack.callBack(response);

				listView.stopLoadMore();
				listView.stopRefresh();

				JSONArray array = response.jSONArray();

				if (array != null && array.length() == adapter.getPageSize()) {
					listView.setPullLoadEnable(true);
				} else {
					if (adapter.getTotal()>0) {
							listView.setPullLoadEnable(false,"已全部加载完毕:)");
						}else {
							listView.setPullLoadEnable(false,"");
						}
				}

			}
		});

	}

	/**
	 * contentView itself is the badge. Official accounts get the official icon. Experts are only
	 * made visible, so the view keeps whatever background it already has. Everyone else becomes
	 * INVISIBLE, which keeps its space in the layout.
	 */
	public static void bindDarenLy(View contentView,final JSONObject jo){
		// 达人的显示
		int is_oblevio_official = JSONUtil.getInt(jo,
				"is_oblevio_official");
		View icondaren = contentView;

		if (is_oblevio_official == 1) {
			icondaren.setVisibility(View.VISIBLE);
			icondaren.setBackgroundResource(R.drawable.icon_oblevio);
		} else {
			int is_expert = JSONUtil.getInt(jo, "is_expert");
			if (is_expert == 1) {
				icondaren.setVisibility(View.VISIBLE);
			} else {
				icondaren.setVisibility(View.INVISIBLE);
			}
		}


	}

	public static void bindDaren(View contentView,final JSONObject jo){
		// 达人的显示
		int is_oblevio_official = JSONUtil.getInt(jo,
				"is_oblevio_official");
		// Same rules as bindDarenLy, applied to the icondaren child found inside contentView.
		View icondaren = contentView.findViewById(R.id.icondaren);

		if (is_oblevio_official == 1) {
			icondaren.setVisibility(View.VISIBLE);
			icondaren.setBackgroundResource(R.drawable.icon_oblevio);
		} else {
			int is_expert = JSONUtil.getInt(jo, "is_expert");
			if (is_expert == 1) {
				icondaren.setVisibility(View.VISIBLE);
			} else {
				icondaren.setVisibility(View.INVISIBLE);
			}
		}


	}

	/**
	 * The variant without a dialog: for an anonymous session it fires the clear-all event,
	 * disconnects push, opens LoginActivity with ONLY_CLOSE right away and returns true.
	 * Exceptions on the way are logged, and true is still returned.
	 */
	public static boolean checkIsAnyOneUsrLogin(final Context activity) {
		UserDataUtils anyone = UserDataUtils.getInstance();

			if (anyone == null)
				return false;

			if (anyone.getIsAnyOne() == 1) {

				try {
					if (UserDataUtils.getInstance() != null)
						user_key = UserDataUtils.getInstance().getUser_key();

					if (MainActivity.getInstance() != null)
						App.fireEvent("ev_main_clearAll", user_key);

					if (PushService.getInstance()!=null) {
						PushService.getInstance().disconnect();
					}

					Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
					intent.putExtra("ONLY_CLOSE", true);
					activity.startActivity(intent);

				} catch (RuntimeException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

				return  true;
			}
	     return false;
	}

	public static void viewUrl(Context context,String url) {

		// Opens the URL with ACTION_VIEW; if no app handles it, ActivityNotFoundException reaches
		// the caller.
		Uri u = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, u);
		context.startActivity(it);
	}
	
	public static void dealCache(DhNet dhnet) {
				dhnet.useCache();
	}

	/**
	 * Returns the lowercase hex MD5 of the first signing certificate, which is 32 characters long,
	 * or an empty string if the package lookup fails.
	 */
	public static String getAPPSecretString(Activity activity) {
		String backString = "";

		try {
			PackageInfo mPackageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(),PackageManager.GET_SIGNATURES);
			
			Signature[] signatures = mPackageInfo.signatures;
			byte[] arrayOfByte = mPackageInfo.signatures[0].toByteArray();
			String s = digest(arrayOfByte);
			backString = s;
			return backString;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
			return backString;
		}
	}
	
	/**
	 * Lookup table that turns each 4-bit value into one lowercase hex character.
	 */
	private static final char hexDigits[] = { '0', '1', '2', '3', '4',
		'5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	   /**
	    * MD5 of the message's bytes in the platform default charset, as lowercase hex. Any
	    * failure, including a null message, returns null.
	    */
	   public static final String digest(String message)
	   {
		   String s = null;
		   try {
			   byte[] strTemp = message.getBytes();
			   MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			   mdTemp.update(strTemp);
			   byte[] md = mdTemp.digest();
			   int j = md.length;
			   char str[] = new char[2 * j];
			   int k = 0; 
			   for (int i = 0; i<j; i++) {
			      byte byte0 = md[i];
			      // >>> binds tighter than &, and the byte is sign-extended to int first. The mask
			      // keeps only the high nibble: 0xAB (-85) becomes 0x0FFFFFFA after the shift,
			      // then 0xA, which is 'a'; the low nibble gives 'b', so the pair is "ab".
			      str[k++] = hexDigits[byte0 >>>4 & 0xf];
			      str[k++] = hexDigits[byte0 & 0xf]; }
			      s = new String(str);
		   } catch (Exception e1) {
		   }
		    return s;
	   }

	   /**
	    * Same hex encoding as digest(String), applied to raw bytes. Failures give null.
	    */
	   public static final String digest(byte[] strTemp) {
		   String s = null;
		   try {
		    MessageDigest mdTemp = MessageDigest
		     .getInstance("MD5");
		    mdTemp.update(strTemp); 
		    byte[] md = mdTemp.digest();
		    int j = md.length;
		    char str[] = new char[2 * j]; 
		    int k = 0;
		    for (int i = 0; i < j; i++) { 
		     byte byte0 = md[i];
		     str[k++] = hexDigits[byte0 >>> 4 & 0xf]; 
		     str[k++] = hexDigits[byte0 & 0xf]; 
		 }
		    s = new String(str); 
		   } catch (Exception e) {
		   }
		   return s;
		}

	/**
	 * Pairs a step within a tier (1–5) with its tier label, the same two values dealShopGree
	 * computes.
	 */
	public static class ShopGreeDesc {
		public int gree;
		public String label;

		public ShopGreeDesc(int gree, String label) {
			this.gree = gree;
			this.label = label;
		}

		@Override
		public String toString() {
			return "ShopGreeDesc [gree=" + gree + ", label=" + label + "]";
		}
	}

	/**
	 * finish receives the response's "data" object after a successful upload and null after a
	 * failed request.
	 */
	public static interface OnUploadFileCallBack {
		public void finish(JSONObject jo);
	}

	/**
	 * Receives the order_id, sub_order_code and pay_code fields of a successful appointment
	 * response.
	 */
	public static interface DealAppointRequestCallBack {
		public void callBack(String order_id, String sub_order_code, String pay_code);
	}
}
