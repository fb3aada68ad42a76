/*
 * Wires a NormalAdapter to local-table paging. BaseActivity.onCreate calls beforeOnCreate before
 * anything else, so the adapter exists by the time the first setContentView binds it to the list.
 * The list's pull callbacks reach first, refresh and more, and each one hands the work to the
 * adapter. Each loaded page comes back to a single callback, which stops the matching spinner and
 * decides whether loading more stays on.
 */
package cn.oblevio.o2o;

import android.os.Bundle;
import android.view.View;

import cn.oblevio.o2o.adapter.LoadBeanSuccessCallBack;
import cn.oblevio.o2o.adapter.NormalAdapter;
import cn.oblevio.o2o.utils.DbHelper;
import cn.oblevio.o2o.utils.Utils;

import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.util.List;

/**
 * A list of the rows of the local table T (the class's type argument), a page at a time. The
 * subclass narrows the query in bindListItem (adapter.where/order) and binds each row in bindView.
 */
public abstract class BeanListActivity<T> extends BaseListActivity<NormalAdapter<T>> {

	@SuppressWarnings("unchecked")
	@Override
	protected void beforeOnCreate(Bundle savedInstanceState) {
		super.beforeOnCreate(savedInstanceState);
		// The query class comes from the runtime subclass and is set before any load can run.
		Class<T> clazz = Utils.getSuperClassGenricType(getClass());
		adapter = new NormalAdapter<T>(this) {
			@Override
			public void bindView(View itemV, int position, T item) {
				BeanListActivity.this.bindView(itemV, position, item);
			}
		};
		adapter.setQueryClazz(clazz);
		adapter.setTaskCallBack(new NormalAdapter.TaskCallBack<T>() {
			@Override
			public List<T> doInBackground(Class<T> c, WhereBuilder whereBuilder, int pageNo, int pageSize) {
				return DbHelper.queryAll(c, whereBuilder, pageSize, pageNo);
			}
		});
		adapter.setOnBeanLoadSuccess(new LoadBeanSuccessCallBack<T>() {
			@Override
			public void callBack(List<T> datas) {
				// onRefresh and onLoadMore set actionType. The first load leaves the default
				// Reflesh, so it stops the refresh spinner.
				if (actionType == ActionType.Reflesh) {
					listView.stopRefresh();
				} else {
					listView.stopLoadMore();
				}
				// Only a full page keeps loading more enabled. With a page size of 10, ten rows
				// enable it. Seven rows turn it off and show the loaded-all text. Zero rows or
				// null turn it off with no text.
				if (datas != null && datas.size() == adapter.getPageSize()) {
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false, datas != null && datas.size() > 0 ? "已全部加载完毕:)" : "");
				}
			}
		});
	}

	@Override
	protected void first() {
		adapter.first();
	}

	@Override
	protected void refresh() {
		adapter.refresh();
	}

	@Override
	protected void more() {
		adapter.showNext();
	}

	public abstract void bindView(View itemV, int position, T item);
}
