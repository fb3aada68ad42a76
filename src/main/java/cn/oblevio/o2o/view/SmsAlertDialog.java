package cn.oblevio.o2o.view;

import android.content.Context;

import java.util.Map;

import net.duohuo.dhroid.net.DhNet;

import cn.oblevio.o2o.constant.ConstUrl;

/**
 * The SMS code request.
 */
public class SmsAlertDialog {

	/**
	 * Returns the request, not yet sent, that has the server send an SMS code to par's mobile;
	 * flag tells what the code is for (1 registration, 5 quick login, ...).
	 */
	public static DhNet userGetSms(Context context, Map<String, Object> par) {
		return new DhNet(ConstUrl.get("/user/send/code", ConstUrl.TYPE.Auth), par);
	}
}
