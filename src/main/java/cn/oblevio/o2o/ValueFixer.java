package cn.oblevio.o2o;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import cn.oblevio.o2o.utils.Utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.duohuo.dhroid.adapter.ValueFix;

/**
 * The app's ValueFix: "date" shows a time as how long ago, "TYPE_COUNT" a count in 万; the image
 * types ("USER_IMG_TYPE", "POST_IMG_TYPE", "BANNER_IMG_TYPE", "PostImg", "Default") get cached
 * options with a placeholder colour each.
 */
public class ValueFixer implements ValueFix {

	@Override
	public Object fix(Object o, String type) {
		if (o == null) {
			return null;
		}
		if ("date".equals(type)) {
			return dealTm(o.toString(), new Date());
		}
		if ("TYPE_COUNT".equals(type)) {
			try {
				return Utils.dealKCount(Integer.parseInt(o.toString().trim()));
			} catch (NumberFormatException e) {
				return o;
			}
		}
		return o;
	}

	@Override
	public DisplayImageOptions imageOptions(String type) {
		int color;
		if ("USER_IMG_TYPE".equals(type)) {
			color = Color.rgb(0xF4, 0xC6, 0xDC);
		} else if ("BANNER_IMG_TYPE".equals(type)) {
			color = Color.rgb(0xE6, 0xE6, 0xE6);
		} else if ("POST_IMG_TYPE".equals(type) || "PostImg".equals(type)) {
			color = Color.rgb(0xF0, 0xEB, 0xE1);
		} else {
			color = Color.rgb(0xDD, 0xDD, 0xDD);
		}
		ColorDrawable placeholder = new ColorDrawable(color);
		return new DisplayImageOptions.Builder().showImageOnLoading(placeholder)
				.showImageForEmptyUri(placeholder).showImageOnFail(placeholder)
				.cacheInMemory(true).cacheOnDisc(true).build();
	}

	/**
	 * time ("yyyy-MM-dd HH:mm:ss") as seen at now: 刚刚, N分钟前, N小时前, N天前 within 30 days,
	 * else its date. A time that does not parse is returned as it is.
	 */
	public static String dealTm(String time, Date now) {
		if (time == null) {
			return "";
		}
		Date date;
		try {
			date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
		} catch (ParseException e) {
			return time;
		}
		long minutes = (now.getTime() - date.getTime()) / 60000;
		if (minutes < 1) {
			return "刚刚";
		} else if (minutes < 60) {
			return minutes + "分钟前";
		} else if (minutes < 24 * 60) {
			return minutes / 60 + "小时前";
		} else if (minutes < 30 * 24 * 60) {
			return minutes / (24 * 60) + "天前";
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
}
