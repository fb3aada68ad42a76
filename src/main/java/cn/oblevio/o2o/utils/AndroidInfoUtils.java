package cn.oblevio.o2o.utils;

import android.content.pm.PackageManager;
import android.os.Build;

import cn.oblevio.o2o.App;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备与应用信息（请求公共参数用）。
 */
public class AndroidInfoUtils {
	private static AndroidInfoUtils instance;
	private String akpName;
	private String versionName;

	public static synchronized AndroidInfoUtils getInstance() {
		if (instance == null) {
			instance = new AndroidInfoUtils();
			App app = App.get();
			instance.akpName = "" + app.getPackageManager().getApplicationLabel(app.getApplicationInfo());
			try {
				instance.versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

	/** 设备标识，与游客登录的 imei 相同 */
	public String getDeviceId() {
		return Utils.getAndroidId(App.get());
	}

	public String getPlatVersion() {
		return Build.VERSION.RELEASE;
	}

	public String getAkpName() {
		return akpName;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getDeviceName() {
		return Build.MODEL;
	}

	/** 在线上报附带的设备信息 */
	public static Map<String, String> makePar() {
		Map<String, String> par = new HashMap<String, String>();
		par.put("imei", getInstance().getDeviceId());
		par.put("device_brand", Build.BRAND);
		return par;
	}
}
