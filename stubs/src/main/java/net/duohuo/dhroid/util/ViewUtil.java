// Stands in for dhroid's ViewUtil: binds a value to a view, through the IoC-bound ValueFix.
package net.duohuo.dhroid.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.duohuo.dhroid.adapter.ValueFix;
import net.duohuo.dhroid.ioc.IocContainer;

public class ViewUtil {
	public static void bindView(View view, Object value) {
		bindView(view, value, null);
	}

	/**
	 * TextView: the text of the value (fixed by the ValueFix for the type). ImageView: an Integer
	 * is a drawable, anything else a url loaded with the ValueFix image options for the type.
	 */
	public static void bindView(View view, Object value, String type) {
		if (view == null) {
			return;
		}
		ValueFix fix = type == null ? null : IocContainer.getShare().get(ValueFix.class);
		if (view instanceof ImageView) {
			if (value instanceof Integer) {
				((ImageView) view).setImageResource((Integer) value);
			} else {
				ImageLoader.getInstance().displayImage(value == null ? null : value.toString(), (ImageView) view,
						fix == null ? null : fix.imageOptions(type));
			}
		} else if (view instanceof TextView) {
			if (fix != null) {
				value = fix.fix(value, type);
			}
			((TextView) view).setText(value == null ? "" : value instanceof CharSequence ? (CharSequence) value : value.toString());
		}
	}
}
