package cn.oblevio.o2o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import me.maxwin.view.XListView;

/**
 * A screen around a pull-to-refresh list. The subclass sets adapter (and may set listView) in
 * beforeOnCreate; the first setContentView binds them through bindListItem and calls first().
 * setContentView(0) makes the list the whole content; a layout gets the list in its listContent.
 */
public class BaseListActivity<A extends ListAdapter> extends BaseActivity implements
		XListView.IXListViewListener {
	protected A adapter;
	protected XListView listView;
	protected ActionType actionType = ActionType.Reflesh;
	private XListView boundList;

	protected static enum ActionType {
		Reflesh, More;
	}

	@Override
	public void setContentView(int layoutResID) {
		if (listView == null) {
			listView = (XListView) getLayoutInflater().inflate(R.layout.xlistview, null);
		}
		boolean first = boundList == null;
		if (boundList != listView) {
			listView.setPullLoadEnable(false);
			bindListItem(adapter, listView);
			listView.setAdapter(adapter);
			listView.setXListViewListener(this);
			boundList = listView;
		}
		if (layoutResID == 0) {
			super.setContentView(listView);
		} else {
			super.setContentView(layoutResID);
			if (listView.getParent() != null) {
				((ViewGroup) listView.getParent()).removeView(listView);
			}
			((ViewGroup) findViewById(R.id.listContent)).addView(listView);
		}
		if (first) {
			first();
		}
	}

	/** Called once with the adapter and the list, before the adapter is set on the list. */
	protected void bindListItem(A adapter, XListView listView) {
	}

	protected void first() {
	}

	protected void refresh() {
	}

	protected void more() {
	}

	@Override
	public void onRefresh() {
		actionType = ActionType.Reflesh;
		refresh();
	}

	@Override
	public void onLoadMore() {
		actionType = ActionType.More;
		more();
	}

	/** The list's empty view (ListView.setEmptyView), or null. */
	public View getEmptyView() {
		return listView == null ? null : listView.getEmptyView();
	}

	public A getAdapter() {
		return adapter;
	}

	public XListView getListView() {
		return listView;
	}

	public void setListView(XListView listView) {
		this.listView = listView;
	}
}
