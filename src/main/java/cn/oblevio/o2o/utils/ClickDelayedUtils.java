package cn.oblevio.o2o.utils;

/**
 * 防止重复点击。
 */
public class ClickDelayedUtils {
	private static long lastClickTime;

	/** 距上次点击不足 1 秒时返回 true */
	public static synchronized boolean isFastClick() {
		long now = System.currentTimeMillis();
		boolean fast = now - lastClickTime < 1000;
		lastClickTime = now;
		return fast;
	}
}
