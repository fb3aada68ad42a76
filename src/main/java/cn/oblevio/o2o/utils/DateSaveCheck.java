package cn.oblevio.o2o.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.oblevio.o2o.App;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 每个 key 每天提醒一次：保存的日期不是今天时调用 onAlert，并记下今天。
 */
public class DateSaveCheck {

	public interface DateSaveCallBack {
		void onAlert(String key);
	}

	public static void checkNextDate(String key, DateSaveCallBack callBack) {
		SharedPreferences pro = App.get().getSharedPreferences("date_save_check", Context.MODE_PRIVATE);
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		if (!today.equals(pro.getString(key, null))) {
			pro.edit().putString(key, today).commit();
			callBack.onAlert(key);
		}
	}
}
