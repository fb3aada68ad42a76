// Stand-in for the Baidu map SDK's listener for engine network and key-permission errors.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
