// Stand-in for the XListView library's MenuListView: an XListView whose rows hold ItemMenuViews; touching a row closes the menus open in the others.
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class MenuListView extends XListView {

	public MenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			int touched = pointToPosition((int) ev.getX(), (int) ev.getY()) - getFirstVisiblePosition();
			for (int i = 0; i < getChildCount(); i++) {
				if (i != touched) {
					closeMenus(getChildAt(i));
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	private static void closeMenus(View v) {
		if (v instanceof ItemMenuView) {
			((ItemMenuView) v).close();
		} else if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				closeMenus(g.getChildAt(i));
			}
		}
	}
}
