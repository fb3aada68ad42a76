// Stand-in for the (modified) XListView library: a ListView with a pull-to-refresh header and a load-more footer.
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Tracks a pull by growing the header hint's height while the first row shows; on release a pull
 * of at least 60dp holds the header at that height and calls onRefresh until stopRefresh, while a
 * shorter one collapses. Load-more fires from a footer click or from scrolling to rest on the last
 * row, only when enabled, and not again until stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	private IXListViewListener listener;
	private OnScrollListener userScrollListener;
	private TextView headerHint;
	private LinearLayout footer;
	private TextView footerHint;
	private boolean footerAdded;
	private int readyHeight;
	private float lastY = -1;
	private boolean refreshing;
	private boolean loadEnable, loading;
	private String hintNormal = "下拉刷新", hintReady = "松开刷新数据", hintLoading = "正在加载...";

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readyHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		super.setOnScrollListener(this);
		// The header's only child is the hint, whose height is how far the list has been pulled.
		LinearLayout header = new LinearLayout(context);
		headerHint = new TextView(context);
		headerHint.setGravity(Gravity.CENTER);
		header.addView(headerHint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(header, null, false);
		footer = new LinearLayout(context);
		footerHint = new TextView(context);
		footerHint.setGravity(Gravity.CENTER);
		footerHint.setPadding(0, readyHeight / 4, 0, readyHeight / 4);
		footerHint.setVisibility(GONE);
		footer.addView(footerHint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		footerHint.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullLoadEnable(boolean enable) {
		setPullLoadEnable(enable, null);
	}

	/** Turns load-more off or on; when off, a non-empty text stays in the footer (e.g. "all loaded"). */
	public void setPullLoadEnable(boolean enable, String text) {
		loadEnable = enable;
		if (enable) {
			text = "查看更多";
		}
		footerHint.setText(text);
		footerHint.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
	}

	public void setXlistview_header_hint_normal(String text) {
		hintNormal = text;
	}

	public void setXlistview_header_hint_ready(String text) {
		hintReady = text;
	}

	public void setXlistview_header_hint_loading(String text) {
		hintLoading = text;
	}

	/** Room below the last row (e.g. for a bottom bar); rows still scroll under it. */
	public void setMarginBottom(int px) {
		setClipToPadding(false);
		setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), px);
	}

	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		if (loadEnable) {
			footerHint.setText("查看更多");
		}
	}

	private void startLoadMore() {
		if (loadEnable && !loading) {
			loading = true;
			footerHint.setText("正在加载...");
			if (listener != null) {
				listener.onLoadMore();
			}
		}
	}

	private int getHeaderHeight() {
		return headerHint.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerHint.getLayoutParams();
		lp.height = Math.max(height, 0);
		headerHint.setLayoutParams(lp);
		headerHint.setText(refreshing ? hintLoading : height >= readyHeight ? hintReady : hintNormal);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (!refreshing && getFirstVisiblePosition() == 0 && (getHeaderHeight() > 0 || dy > 0)) {
				// The pull is damped: a 90px finger move adds 50px (90 / 1.8) to the header.
				setHeaderHeight((int) (getHeaderHeight() + dy / 1.8f));
				setSelection(0);
				return true;
			}
			break;
		default:
			lastY = -1;
			if (!refreshing && getHeaderHeight() > 0) {
				if (getHeaderHeight() >= readyHeight) {
					refreshing = true;
					setHeaderHeight(readyHeight);
					if (listener != null) {
						listener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		userScrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Scrolled by the user to the end: load the next page.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
			startLoadMore();
		}
		if (userScrollListener != null) {
			userScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (userScrollListener != null) {
			userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
