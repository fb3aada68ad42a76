// Stands in for dhroid's INetAdapter: a list adapter that loads its pages over the network.
package net.duohuo.dhroid.adapter;

import net.duohuo.dhroid.net.Response;

public interface INetAdapter {
	String getTag();

	void refresh();

	void first();

	void showNext();

	void showNextInDialog();

	Boolean hasMore();

	void setOnLoadSuccess(LoadSuccessCallBack loadSuccessCallBack);

	void removeOnLoadSuccess(LoadSuccessCallBack loadSuccessCallBack);

	void setOnTempLoadSuccess(LoadSuccessCallBack loadSuccessCallBack);

	interface LoadSuccessCallBack {
		void callBack(Response response);
	}
}
