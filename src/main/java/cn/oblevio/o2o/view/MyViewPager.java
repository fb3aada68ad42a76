package cn.oblevio.o2o.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager inside another one: while a finger is on it, the parent pager does not take the
 * swipe.
 */
public class MyViewPager extends ViewPager {
	private ViewPager parent;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setParentViewPager(ViewPager parent) {
		this.parent = parent;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (parent != null) {
			int action = ev.getAction() & MotionEvent.ACTION_MASK;
			parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP
					&& action != MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}
}
