/*
 * Thin Gson wrappers that turn JSON into objects and back, each building a new Gson and returning
 * null for null input.
 */
package cn.oblevio.o2o.utils;

import cn.oblevio.o2o.ImageLooker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import net.duohuo.dhroid.net.JSONUtil;

import org.json.JSONObject;

/**
 * json 对象 解析
 *
 */
public class JsonModelUtils {


	/**
	 * 取json对象的 中的 一个 字段值成 对象
	 * 
	 * @param jo
	 *            json 对象
	 * @param key
	 *            json 对象字段
	 * @param cls
	 *            解析得到的 对象 类型
	 * @return
	 */
	public static <T> T modelFrom(JSONObject jo, String key, Class<T> cls) {

		if (jo != null) {
			// The key's value is taken as a string through JSONUtil and parsed into cls.
			String json = JSONUtil.getString(jo, key);
			Gson gson = new Gson();
			return gson.fromJson(json, cls);
		}

		return null;
	}

	public static <T> T modelFrom(JSONObject jo, Class<T> cls) {

		if (jo != null) {

			Gson gson = new Gson();
			return gson.fromJson(jo.toString(), cls);
		}

		return null;
	}


	public static <T> T modelFrom(String json) {

		if (json != null) {

			Gson gson = new Gson();
			// The target type is fixed to ArrayList<ImageLooker.ItemImage> whatever T the caller
			// expects, so the assignment only works where T is that list.
			Type listType = new TypeToken<ArrayList<ImageLooker.ItemImage>>() {}.getType();
			return gson.fromJson(json, listType);
		}

		return null;
	}

	/**
	 * 获取实体类型
	 * @param json
	 * @param cls
	 * @return
	 */
	public static <T> T getEntityFrom(String json, Class<? extends T> cls) {

		if (json != null) {
			Gson gson = new Gson();

			return gson.fromJson(json, cls);
		}

		return null;
	}






	public static <T> String toJson( Object object) {

		if (object != null) {

			Gson gson = new Gson();
			// Serializes with the same fixed list type as the declared type, regardless of T.
			Type listType = new TypeToken<ArrayList<ImageLooker.ItemImage>>() {}.getType();
			return gson.toJson(object,listType);
		}

		return null;
	}



}
