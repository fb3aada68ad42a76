// Stands in for dhroid's Response: the server's JSON envelope {code, msg, <data>, <total>}, with
// the data and total keys named in Const.
package net.duohuo.dhroid.net;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.duohuo.dhroid.Const;

public class Response {
	/** The raw text of the reply. */
	public String result;
	/** 200 is success; 0 when there was no readable reply. */
	public int code;
	public String msg;
	/** The data as text: a callback may replace it with its decoded form. */
	public String content;
	public int total;
	String url;
	String getUrl;

	public Response(String result) {
		this.result = result;
		if (result == null) {
			msg = "网络连接失败";
			return;
		}
		try {
			JSONObject jo = new JSONObject(result);
			code = jo.optInt("code");
			msg = jo.isNull("msg") ? null : jo.optString("msg");
			content = jo.isNull(Const.response_data) ? null : jo.optString(Const.response_data);
			total = jo.optInt(Const.response_total);
		} catch (JSONException e) {
			msg = "数据解析失败";
		}
	}

	public int getCode() {
		return code;
	}

	public boolean isSuccess() {
		return code == 200;
	}

	/** The content as a JSON object, or null. */
	public JSONObject jSONObj() {
		try {
			return content == null ? null : new JSONObject(content);
		} catch (JSONException e) {
			return null;
		}
	}

	/** The content as a JSON array, or null. */
	public JSONArray jSONArray() {
		try {
			return content == null ? null : new JSONArray(content);
		} catch (JSONException e) {
			return null;
		}
	}

	public <T> T model(Class<T> clazz) {
		return content == null ? null : new Gson().fromJson(content, clazz);
	}

	/** The requested url. */
	public String getUrl() {
		return url;
	}

	/** The url with the parameters as a query string. */
	public String getGetUrl() {
		return getUrl;
	}
}
