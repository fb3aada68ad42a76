package cn.oblevio.o2o;

import android.os.Bundle;
import android.view.View;

import net.duohuo.dhroid.adapter.BeanAdapter;
import net.duohuo.dhroid.util.ViewUtil;

/**
 * A list of beans the subclass puts into adapter itself (no paging); rows are bound in bindView.
 * Pulling the list calls refresh()/more(), which the subclass overrides to reload the rows.
 */
public abstract class BeanNorListActivity<T> extends BaseListActivity<BeanAdapter<T>> {

	@Override
	protected void beforeOnCreate(Bundle savedInstanceState) {
		super.beforeOnCreate(savedInstanceState);
		adapter = new BeanAdapter<T>(this) {
			@Override
			public void bindView(View itemV, int position, T item) {
				BeanNorListActivity.this.bindView(itemV, position, item);
			}
		};
	}

	@Override
	protected void refresh() {
		listView.stopRefresh();
	}

	@Override
	protected void more() {
		listView.stopLoadMore();
	}

	/** Binds a value to a view: the text of a TextView, the url of an ImageView. */
	protected void bv(View v, Object value) {
		ViewUtil.bindView(v, value);
	}

	public abstract void bindView(View itemV, int position, T item);
}
