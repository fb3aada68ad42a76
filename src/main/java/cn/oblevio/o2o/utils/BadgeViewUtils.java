package cn.oblevio.o2o.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 未读数角标：在目标 TextView 上显示红底白字的数字，null 时隐藏。
 */
public class BadgeViewUtils {

	public static void bindstatic(View target, Integer count) {
		if (target == null) {
			return;
		}
		if (count == null) {
			target.setVisibility(View.INVISIBLE);
			return;
		}
		TextView tv = (TextView) target;
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.RED);
		bg.setCornerRadius(100);
		tv.setBackgroundDrawable(bg);
		tv.setTextColor(Color.WHITE);
		tv.setGravity(Gravity.CENTER);
		tv.setText(count > 99 ? "99+" : String.valueOf(count));
		tv.setVisibility(View.VISIBLE);
	}
}
