// Stand-in for the XListView library's ItemMenuView: a list row whose first child is the content and whose
// other children (e.g. a delete button) are a menu laid out to its right, shown by swiping the row left.
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Lays its children side by side, the row as wide as offered and as tall as the first, and reveals
 * the rest by scrolling: a horizontal move past the touch slop, wider than it is tall, takes the
 * gesture from the parent and sets scrollX between 0 and the menus' summed width; release snaps to
 * whichever end is nearer.
 */
public class ItemMenuView extends ViewGroup {

	private boolean disabled;
	private boolean dragging;
	private float downX, downY;
	private int downScroll;
	private final int touchSlop;

	public ItemMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** true: the row cannot be swiped (and its menu closes). */
	public void setDisEnable(boolean disabled) {
		this.disabled = disabled;
		close();
	}

	public void close() {
		scrollTo(0, 0);
	}

	private int menuWidth() {
		int w = 0;
		for (int i = 1; i < getChildCount(); i++) {
			w += getChildAt(i).getMeasuredWidth();
		}
		return w;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (getChildCount() == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		View content = getChildAt(0);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			measureChild(content, widthMeasureSpec, heightMeasureSpec);
			width = content.getMeasuredWidth();
		}
		content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
		int height = content.getMeasuredHeight();
		for (int i = 1; i < getChildCount(); i++) {
			getChildAt(i).measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0,
					getChildAt(i).getLayoutParams().width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int x = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			c.layout(x, 0, x + c.getMeasuredWidth(), c.getMeasuredHeight());
			x += c.getMeasuredWidth();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return track(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		track(ev);
		return !disabled;
	}

	/** Follows a horizontal drag; returns true while dragging. */
	private boolean track(MotionEvent ev) {
		if (disabled || getChildCount() < 2) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			downScroll = getScrollX();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				dragging = true;
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			if (dragging) {
				scrollTo(Math.max(0, Math.min(menuWidth(), downScroll - (int) dx)), 0);
			}
			break;
		default:
			if (dragging) {
				// Snap open or shut, whichever is nearer.
				scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
			}
			boolean was = dragging;
			dragging = false;
			return was;
		}
		return dragging;
	}
}
