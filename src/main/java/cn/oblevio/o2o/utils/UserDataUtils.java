/*
 * Keeps the signed-in user's profile, tokens and login type as one process-wide instance mirrored
 * in the SharedPreferences returned by Utils.getPropertyInstance(). getInstance loads the instance
 * lazily from those preferences and returns null while no access_token is stored, so a null result
 * is how callers tell that nobody is logged in. Most setters write through at once with their own
 * commit, while save replaces the cached instance and writes every field in one editor. clear
 * removes the stored token, and getPar builds the base request parameter map, adding the user's
 * key and token when getInstance finds a logged-in user.
 */
package cn.oblevio.o2o.utils;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class UserDataUtils {
	/**
	 * Codes stored in loginTypeInt; setLoginTypeInt switches on these four values to pick the
	 * descriptive labels.
	 */
	public static final int LOGIN_BEAUTY = 0;//美丽加帐号
	public static final int LOGIN_SINA = 1;//新浪帐号
	public static final int LOGIN_QQ = 2;//qq帐号
	public static final int LOGIN_WX = 3;//微信帐号
	
	/**
	 * Cached instance; null means either not loaded yet or no token stored, and getInstance, save
	 * and getInstanceForcusRefresh change it while holding syncObj.
	 */
	private static UserDataUtils usrInstance = null;
	private long id;
	private String access_token;
	private String user_key;
	private String user_name;
	private String user_tel;
	private String user_img_url;
	private String user_mobile;
	private String user_id;
	private String user_sex;
	private String secret_key;
	private String user_other_name;
	/**
	 * The "" default only holds for objects built directly; getInstance overwrites it with null
	 * when the preference key is missing.
	 */
	private String loginType = "";
	private int loginTypeInt;
	private String loginTypeStr;
	private int shop_id;
	private int isAnyOne;
	
	
	public String getLoginTypeStr() {
		return loginTypeStr;
	}

	/**
	 * Like most setters here, the field is updated and then committed synchronously under its own
	 * key, so getInstanceForcusRefresh or the next launch reads the new value back.
	 */
	public void setLoginTypeStr(String loginTypeStr) {
		this.loginTypeStr = loginTypeStr;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putString("loginTypeStr", loginTypeStr).commit();
	}
	private int bind_flag;
    public int getBind_flag() {
		return bind_flag;
	}

	public void setBind_flag(int bind_flag) {
		this.bind_flag = bind_flag;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putInt("bind_flag", bind_flag).commit();
	}

	public void setShop_id(int shop_id) {
		this.shop_id = shop_id;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putInt("shop_id", shop_id).commit();
	}

	public int getShop_id() {
		return shop_id;
	}

	public int getIsAnyOne() {
		return isAnyOne;
	}

	public void setIsAnyOne(int isAnyOne) {
		this.isAnyOne = isAnyOne;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putInt("isAnyOne", isAnyOne).commit();
	}

	public String getLoginType() {
		return loginType;
	}

	public int getLoginTypeInt() {
		return loginTypeInt;
	}
	public void setLoginType(String loginType) {
		this.loginType = loginType;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putString("loginType", loginType).commit();
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putString("user_name", user_name).commit();
	}

	public String getUser_tel() {
		return user_tel;
	}

	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putString("user_tel", user_tel).commit();
	}

	public String getUser_img_url() {
		return user_img_url;
	}

	public void setUser_img_url(String user_img_url) {
		this.user_img_url = user_img_url;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putString("user_img_url", user_img_url).commit();
	}

	public String getUser_mobile() {
		return user_mobile;
	}

	public void setUser_mobile(String user_mobile) {
		this.user_mobile = user_mobile;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putString("user_mobile", user_mobile).commit();
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putString("user_id", user_id).commit();
	}

	public String getUser_sex() {
		return user_sex;
	}

	public void setUser_sex(String user_sex) {
		this.user_sex = user_sex;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putString("user_sex", user_sex).commit();
	}

	public String getSecret_key() {
		return secret_key;
	}

	public void setSecret_key(String secret_key) {
		this.secret_key = secret_key;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putString("secret_key", secret_key).commit();
	}

	public String getUser_other_name() {
		return user_other_name;
	}

	public void setUser_other_name(String user_other_name) {
		this.user_other_name = user_other_name;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putString("user_other_name", user_other_name).commit();
	}

	public long getId() {
		return id;
	}

	/**
	 * Unlike the other setters this changes only the in-memory value; id reaches the preferences
	 * only through save.
	 */
	public void setId(long id) {
		this.id = id;
	}

	public String getUser_key() {
		return user_key;
	}

	public void setUser_key(String user_key) {
		this.user_key = user_key;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putString("user_key", user_key).commit();
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putString("access_token", access_token).commit();
	}

	/**
	 * Returns a new mutable map on each call, so callers can add their own entries; pid goes in as
	 * an Integer while plat_type is a String.
	 */
	public static Map<String, Object> getPar() {
		UserDataUtils usr = getInstance();
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("pid", 1);
		par.put("plat_type", "0");

		// 加入PLAT_VERSION
		par.put("plat_version", AndroidInfoUtils.getInstance().getPlatVersion());

		// 加入APP_CODE
		par.put("app_code", "oblevio_android");
		// 加入APP_NAME
		par.put("app_name", AndroidInfoUtils.getInstance().getAkpName());
		// 加入APP_VERSION
		par.put("app_version", AndroidInfoUtils.getInstance().getVersionName());
		// 加入DEVICE_NAME
		par.put("device_name", AndroidInfoUtils.getInstance().getDeviceName());
		// With no stored token the user_key and access_token keys are left out of the map entirely
		// rather than mapped to null.
		if (usr != null) {
			par.put("user_key", usr.getUser_key());
			par.put("access_token", usr.getAccess_token());
			usr.getShop_id();
		}
		return par;
	}

	private static boolean staticparNullEnable1 = false;
	/**
	 * Single lock for loading, replacing and reloading the cached instance.
	 */
	private static Object syncObj = new Object();

	/**
	 * Missing preference keys become null for strings and 0 for numbers. Because the instance is
	 * dropped when the token is missing, every call re-reads the preferences until a token exists;
	 * for example after clear, each call returns null until save stores a new token.
	 */
	public static UserDataUtils getInstance() {
		synchronized (syncObj) {
			if (usrInstance == null) {
				SharedPreferences pro = Utils.getPropertyInstance();
				usrInstance = new UserDataUtils();
				usrInstance.access_token = pro.getString("access_token",
						null);
				usrInstance.secret_key = pro
						.getString("secret_key", null);
				usrInstance.user_id = pro.getString("user_id", null);
				usrInstance.user_key = pro.getString("user_key", null);
				usrInstance.user_img_url = pro.getString("user_img_url",
						null);
				usrInstance.user_mobile = pro.getString("user_mobile", null);
				usrInstance.user_name = pro.getString("user_name", null);
				usrInstance.user_other_name = pro.getString(
						"user_other_name", null);
				usrInstance.user_sex = pro.getString("user_sex", null);
				usrInstance.user_tel = pro.getString("user_tel", null);
				usrInstance.id = pro.getLong("id", 0);
				usrInstance.loginType = pro.getString("loginType", null);
				usrInstance.loginTypeInt = pro.getInt("loginTypeInt", 0);
				usrInstance.loginTypeStr = pro.getString("loginTypeStr", null);
				usrInstance.shop_id = pro.getInt("shop_id", 0);
				usrInstance.isAnyOne = pro.getInt("isAnyOne", 0);
				usrInstance.bind_flag = pro.getInt("bind_flag", 0);
				// 没有令牌视为未登录
				if (usrInstance.access_token == null) {
					usrInstance = null;
				}
			}
			return usrInstance;
		}
	}

	public static void init() {
	}

	/**
	 * usr must not be null, since its fields are read directly. The cache is replaced first, then
	 * all keys are queued in one editor; the commit chained after isAnyOne writes everything
	 * queued so far, and the second commit writes bind_flag.
	 */
	public static void save(UserDataUtils usr) {
		synchronized (syncObj) {
			staticparNullEnable1 = false;
			usrInstance = usr;
			SharedPreferences pro = Utils.getPropertyInstance();
			SharedPreferences.Editor edit = pro.edit();
			edit.putString("access_token", usr.access_token);
			edit.putString("secret_key", usr.secret_key);
			edit.putString("user_id", usr.user_id);
			edit.putString("user_img_url", usr.user_img_url);
			edit.putString("user_key", usr.user_key);
			edit.putString("user_mobile", usr.user_mobile);
			edit.putString("user_name", usr.user_name);
			edit.putString("user_other_name", usr.user_other_name);
			edit.putString("user_sex", usr.user_sex);
			edit.putString("user_tel", usr.user_tel);
			edit.putLong("id", usr.id);
			edit.putString("loginType", usr.loginType);
			edit.putInt("loginTypeInt", usr.loginTypeInt);
			edit.putString("loginTypeStr", usr.loginTypeStr);
			edit.putInt("shop_id", usr.shop_id);
			edit.putInt("isAnyOne", usr.isAnyOne).commit();
			edit.putInt("bind_flag", usr.bind_flag).commit();
			Utils.Log("save usr=====");
		}
	}

	/**
	 * Expects a loaded instance, because the first line dereferences usrInstance. Putting a null
	 * string removes the token key, which is enough for getInstance to treat the user as logged
	 * out; the other profile keys stay in the preferences and come back once a new token is saved.
	 */
	public static void clear() {
		usrInstance.access_token = null;
		usrInstance = null;
		SharedPreferences pro = Utils.getPropertyInstance();
		SharedPreferences.Editor edit = pro.edit();
		edit.putString("access_token", null);
		edit.commit();

		Utils.Log("clear usr=====");
	}

	@Override
	public String toString() {
		// Only some fields are included; shop_id, bind_flag, loginTypeInt and loginTypeStr are
		// left out.
		return "UserDataUtils [id=" + id + ", access_token=" + access_token
				+ ", user_key=" + user_key + ", user_name=" + user_name
				+ ", user_tel=" + user_tel + ", user_img_url=" + user_img_url
				+ ", user_mobile=" + user_mobile + ", user_id=" + user_id
				+ ", user_sex=" + user_sex + ", secret_key=" + secret_key
				+ ", user_other_name=" + user_other_name + ", loginType="
				+ loginType + ", isAnyOne=" + isAnyOne + "]";
	}

	public static void setNullEnable(boolean parEnable1) {
		staticparNullEnable1 = false;
	}

	/**
	 * Drops the cache and reloads from the preferences; the nested synchronized block in
	 * getInstance takes the same lock again, which Java monitors allow for the same thread.
	 */
	public static UserDataUtils getInstanceForcusRefresh() {
		synchronized (syncObj) {
			usrInstance = null;
			return getInstance();
		}
	}

	/**
	 * Persists the numeric code, then derives both labels from it, and each of setLoginType,
	 * setLoginTypeStr and setIsAnyOne commits again. For example, code 2 (LOGIN_QQ) sets loginType
	 * to the "log in with" sentence for that account type and loginTypeStr to its short account
	 * name.
	 */
	public void setLoginTypeInt(int loginTypeInt) {
		this.loginTypeInt = loginTypeInt;
		SharedPreferences pro = Utils.getPropertyInstance();
		pro.edit().putInt("loginTypeInt", loginTypeInt).commit();
		// Default short label, the same one used for code 0.
		String loginTypeString = "美丽加帐号";
		switch (loginTypeInt) {
		case LOGIN_BEAUTY:
			setLoginType("使用美丽加帐号登录");
			loginTypeString = "美丽加帐号";
			break;
		case LOGIN_SINA:
			setLoginType("使用新浪微博帐号登录");
			loginTypeString = "新浪微博帐号";
			break;
		case LOGIN_QQ:
			setLoginType("使用QQ帐号登录");
			loginTypeString = "QQ帐号";
			break;
		case LOGIN_WX:
			setLoginType("使用微信帐号登录");
			loginTypeString = "微信帐号";
			break;
		// For any other code, loginType keeps its previous value, while loginTypeStr still
		// receives the default label set above.
		default:
			break;
		}
		setLoginTypeStr(loginTypeString);
		// Every change of login type also resets isAnyOne to 0.
		setIsAnyOne(0);
	}
}
