package cn.oblevio.o2o.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.oblevio.o2o.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * 每个用户最近使用圈子的时间（theme_id → "yyyy-MM-dd HH:mm:ss"），供圈子列表把 7 天内用过的排在前面。
 * 超过 7 天的记录在 init 时删除。
 */
public class DateUsedSorted {
	private static final long KEEP = 7L * 24 * 60 * 60 * 1000;
	private static SharedPreferences pro;
	private static String userKey;

	/** 载入当前用户的记录 */
	public static synchronized void init() {
		UserDataUtils usr = UserDataUtils.getInstance();
		String key = usr == null ? null : usr.getUser_key();
		if (pro != null && (key == null ? userKey == null : key.equals(userKey))) {
			return;
		}
		userKey = key;
		pro = App.get().getSharedPreferences("date_used_sorted" + key, Context.MODE_PRIVATE);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SharedPreferences.Editor edit = pro.edit();
		for (Map.Entry<String, ?> e : pro.getAll().entrySet()) {
			try {
				if (System.currentTimeMillis() - df.parse("" + e.getValue()).getTime() > KEEP) {
					edit.remove(e.getKey());
				}
			} catch (ParseException ex) {
				edit.remove(e.getKey());
			}
		}
		edit.commit();
	}

	/** 放下当前的记录（下次 init 重新载入） */
	public static synchronized void destroy(String user_key) {
		pro = null;
		userKey = null;
	}

	/** 记下现在使用了该圈子 */
	public static synchronized void put(int theme_id) {
		init();
		pro.edit().putString("" + theme_id, Utils.getTimeStr()).commit();
	}

	/** 最近使用时间，没有记录时为 null */
	public static synchronized String getDate(int theme_id) {
		if (pro == null) {
			init();
		}
		return pro.getString("" + theme_id, null);
	}
}
