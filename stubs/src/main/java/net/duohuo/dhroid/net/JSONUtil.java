// Stands in for dhroid's JSONUtil: null-safe reads and writes of org.json values.
package net.duohuo.dhroid.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {
	/** Null when jo is null or the key is missing or null. */
	public static String getString(JSONObject jo, String key) {
		return jo == null || jo.isNull(key) ? null : jo.optString(key);
	}

	/** 0 when missing or not a number. */
	public static Integer getInt(JSONObject jo, String key) {
		return getInt(jo, key, 0);
	}

	public static Integer getInt(JSONObject jo, String key, Integer def) {
		if (jo == null || jo.isNull(key)) {
			return def;
		}
		try {
			return Integer.valueOf(jo.getInt(key));
		} catch (JSONException e) {
			return def;
		}
	}

	/** True for true, "true" or 1; false when missing. */
	public static Boolean getBoolean(JSONObject jo, String key) {
		if (jo == null || jo.isNull(key)) {
			return false;
		}
		String v = jo.optString(key);
		return "true".equalsIgnoreCase(v) || "1".equals(v);
	}

	public static JSONObject getJSONObject(JSONObject jo, String key) {
		return jo == null ? null : jo.optJSONObject(key);
	}

	public static JSONArray getJSONArray(JSONObject jo, String key) {
		return jo == null ? null : jo.optJSONArray(key);
	}

	public static JSONObject getJSONObjectAt(JSONArray array, int i) {
		return array == null ? null : array.optJSONObject(i);
	}

	public static void put(JSONObject jo, String key, Object value) {
		try {
			jo.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
