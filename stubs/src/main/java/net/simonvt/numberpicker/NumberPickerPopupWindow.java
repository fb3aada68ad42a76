// Stand-in for the app's NumberPickerPopupWindow (kept beside SimonVT's NumberPicker): a popup to pick a date and time,
// which "确定" writes into the target TextView as "yyyy年MM月dd日 HH时mm分". It holds the PopupWindow rather than
// extending it, so that showAtLocation(findViewById(..), ..) has only the View overload to match.
package net.simonvt.numberpicker;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NumberPickerPopupWindow {
	private final PopupWindow popup;
	private final Calendar cal = Calendar.getInstance();
	private final NumberPicker year, month, day, hour, minute;

	/** start: the date shown first; null for now. */
	public NumberPickerPopupWindow(Activity activity, final TextView target, Date start) {
		popup = new PopupWindow(activity);
		if (start != null) {
			cal.setTime(start);
		}
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout pickers = new LinearLayout(activity);
		root.addView(pickers);
		year = addPicker(pickers, 1900, 2100, cal.get(Calendar.YEAR));
		month = addPicker(pickers, 1, 12, cal.get(Calendar.MONTH) + 1);
		day = addPicker(pickers, 1, cal.getActualMaximum(Calendar.DAY_OF_MONTH), cal.get(Calendar.DAY_OF_MONTH));
		hour = addPicker(pickers, 0, 23, cal.get(Calendar.HOUR_OF_DAY));
		minute = addPicker(pickers, 0, 59, cal.get(Calendar.MINUTE));
		NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				cal.set(year.getValue(), month.getValue() - 1, 1);
				day.setMaxValue(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
			}
		};
		year.setOnValueChangedListener(days);
		month.setOnValueChangedListener(days);
		Button ok = new Button(activity);
		ok.setText("确定");
		root.addView(ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cal.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue());
				target.setText(new SimpleDateFormat("yyyy年MM月dd日 HH时mm分").format(cal.getTime()));
				popup.dismiss();
			}
		});
		popup.setContentView(root);
		popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
	}

	public void setAnimationStyle(int animationStyle) {
		popup.setAnimationStyle(animationStyle);
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		popup.showAtLocation(parent, gravity, x, y);
	}

	public void update() {
		popup.update();
	}

	private static NumberPicker addPicker(LinearLayout parent, int min, int max, int value) {
		NumberPicker p = new NumberPicker(parent.getContext());
		p.setMinValue(min);
		p.setMaxValue(max);
		p.setValue(value);
		parent.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return p;
	}
}
