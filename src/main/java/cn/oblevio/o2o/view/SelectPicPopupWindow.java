package cn.oblevio.o2o.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup over the whole screen showing the given layout; a tap outside its buttons closes it.
 */
public class SelectPicPopupWindow extends PopupWindow {
	private View view;

	public SelectPicPopupWindow(Activity context, int layoutRes) {
		super(context);
		view = context.getLayoutInflater().inflate(layoutRes, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public View findViewById(int id) {
		return view.findViewById(id);
	}
}
