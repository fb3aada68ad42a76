/*
 * Ties a JsonAdapter to the pull-to-refresh list from ListFrament. The adapter is created before
 * the list binds to it, and the three load actions (first, refresh, more) go to it. Each load's
 * callBack stops the spinner for the current action and turns load-more on or off.
 */
package cn.oblevio.o2o.frament;

import android.os.Bundle;

import cn.oblevio.o2o.adapter.JsonAdapter;
import cn.oblevio.o2o.utils.Utils;

import net.duohuo.dhroid.adapter.INetAdapter;
import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.Response;

import org.json.JSONArray;

public class JsonListFrament extends ListFrament<JsonAdapter> implements INetAdapter.LoadSuccessCallBack{

	@Override
	protected void beforeOnCreate(Bundle savedInstanceState) {
		// Must run before ListFrament.onCreateView calls bindListItem and setAdapter, which both
		// use this adapter.
		adapter = new JsonAdapter(getActivity());
		adapter.setOnLoadSuccess(this);
		if(isUserCache()){
			Utils.dealCache(adapter.getDhnet());
		}
	} 
	@Override
	protected void afterOnCreate(Bundle savedInstanceState) { 
		super.afterOnCreate(savedInstanceState);
		if(getActivity() instanceof DhNet.LoadingCallBack){
			adapter.setLoadingCallBack((DhNet.LoadingCallBack)getActivity());
		}
	}
	@Override
	public void callBack(Response response) {
		// actionType is set by onRefresh or onLoadMore, so only the indicator for the gesture that
		// started the load is stopped.
		if (actionType == ActionType.Reflesh) {
			listView.stopRefresh();
		} else if (actionType == ActionType.More) {
			listView.stopLoadMore();
		}
		// A code of 0 leaves the load-more state as it was. Otherwise a full page enables
		// load-more: with page size 8, 8 rows enable it and 5 rows disable it and show the
		// all-loaded hint.
		if (response.code != 0) {
			JSONArray array = response.jSONArray();
			if (array != null && array.length() == adapter.getPageSize()) {
				listView.setPullLoadEnable(true);
			} else { 
				listView.setPullLoadEnable(false, "已全部加载完毕:)");
			}
		}
	}
	
	@Override
	public void first(){ 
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

	
}
