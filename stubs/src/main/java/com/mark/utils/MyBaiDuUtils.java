// Stand-in for the app library's Baidu location wrapper (no location service here): nothing reads a location,
// so starting and refreshing it do nothing.
package com.mark.utils;

import android.content.Context;

public class MyBaiDuUtils {

	public static void onCreate(Context context) {
	}

	public static void reflesh() {
	}
}
