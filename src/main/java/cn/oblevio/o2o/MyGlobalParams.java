package cn.oblevio.o2o;

import cn.oblevio.o2o.utils.UserDataUtils;

import java.util.Map;

import net.duohuo.dhroid.net.GlobalParams;

/**
 * Every request carries the app's common params: platform, app and device, and the logged-in
 * user's key and access token.
 */
public class MyGlobalParams extends GlobalParams {

	@Override
	public Map<String, Object> getGlobalParams() {
		return UserDataUtils.getPar();
	}
}
