package cn.oblevio.o2o;

import android.os.Bundle;
import android.view.View;

import cn.oblevio.o2o.adapter.JsonAdapter;

import me.maxwin.view.XListView;

import net.duohuo.dhroid.adapter.INetAdapter;
import net.duohuo.dhroid.net.Response;

import org.json.JSONArray;

public class JsonSlipListActivity extends BaseListActivity<JsonAdapter> implements
		INetAdapter.LoadSuccessCallBack {

	@Override
	protected void beforeOnCreate(Bundle savedInstanceState) {
		super.beforeOnCreate(savedInstanceState);
		adapter = new JsonAdapter(this);
		adapter.setOnLoadSuccess(this);
		// The slip list layout replaces the list view, after the adapter and callback are set.
		setListView((XListView)getLayoutInflater().inflate(R.layout.xlistview_slip, null));
	}
	@Override
	public void callBack(Response resp) {
		if (actionType == ActionType.Reflesh) {

			if (resp.total == 0) {// 空的view
				if (getEmptyView() != null) {
					getEmptyView().setVisibility(View.VISIBLE);
					adapter.clear();
					listView.setPullLoadEnable(false);
				}
			} else {
				if (getEmptyView() != null) {
					getEmptyView().setVisibility(View.GONE);
				}
			}
			listView.stopRefresh();
		} else if (actionType == ActionType.More) {
			listView.stopLoadMore();
		}

		// A failed load (code 0) leaves the footer as it was, so load-more can be tried again. Any
		// other page shorter than the page size, including an empty one, shows the finished text.
		JSONArray temArray = resp.jSONArray();
		//有－－－即显示“拉起加载更多”
		if (temArray != null && (temArray.length() == adapter.getPageSize())) {
			listView.setPullLoadEnable(true);
		} else if (resp.code != 0) {
			listView.setPullLoadEnable(false, "已全部加载完毕:)");
		}
	}
	protected void first(){
		adapter.first();
	}
	protected void refresh(){
		adapter.refresh();
	}
	protected void more(){
		adapter.showNext();

	}
}
