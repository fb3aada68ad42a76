package cn.oblevio.o2o.utils;

import android.util.Log;

/**
 *
 * 操作日志 輸出  輔助類
 *
 */
public class LogUtils {

	/**
	 * 自定 標記名稱 輸出
	 */
	public static void log(String tag, String msg) {
		Log.i(tag, msg);

	}

	/**
	 * 默認 標記名稱 輸出
	 */
	public static void log( String msg) {
		// Default tag "mljianew"; output always goes to info level.
		log("mljianew", msg);

	}

}
