/*
 * Helpers for SMS verification: getCode checks the phone number, requests a code at most once per
 * 120 seconds, and starts a countdown on the button. checkCode sends the phone number and a
 * 6-character code to the check endpoint and calls back on success. The static lastSendTime is the
 * shared throttle, set only by a successful send. A channel-code helper is also included.
 */
package cn.oblevio.o2o.utils;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import cn.oblevio.o2o.BaseActivity;
import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.task.GetCodeTask;
import cn.oblevio.o2o.view.SmsAlertDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.Response;

public class SimpleUtil {
	
	/**
	 * Milliseconds of the last successful send; it starts at 0, so the first request is never
	 * throttled.
	 */
	private static long lastSendTime;
	
	/**
	 * Flag 5 also makes the countdown text show seconds left.
	 */
	public static void getQuickLoginCode(Context context, final EditText editPhoneNumber, Button btnGetCode){
		getCode(context, editPhoneNumber, btnGetCode, 5);
	}
	
	public static void getCode(Context context, final EditText editPhoneNumber, final Button btnGetCode, final int flag) {
		String phoneNumber = editPhoneNumber.getText().toString();
		if (phoneNumber == null || phoneNumber.length() == 0) {
			editPhoneNumber.requestFocus();
			editPhoneNumber.setError("请输入电话号码");
			return;
		}
		
		// Accepts exactly 11 digits starting with 1, e.g. 13812345678; 12 digits or a leading 2
		// fail.
		Pattern p = Pattern.compile("[1][0-9]\\d{9}");
		Matcher m = p.matcher(phoneNumber);
		
		if (!m.matches()) {
			editPhoneNumber.requestFocus();
			editPhoneNumber.setError("电话号码格式错误");
			return;
		}
		
		// Whole seconds, truncated: 119.9 s gives 119, which is still below 120, so the call
		// returns silently with no message.
		long diff = (System.currentTimeMillis() - lastSendTime)/1000;
		
		// 距上次发送不足120秒时不再发送
		if(diff < 120){
			return;
		}
		
		Map<String, Object> par = UserDataUtils.getPar();
		par.put("mobile", editPhoneNumber.getText().toString());
		par.put("flag", flag);
		DhNet dhNet = SmsAlertDialog.userGetSms(context, par);
		dhNet.doPostInDialog(new NetCallBack(context) {

			@Override
			public void doInUI(Response response, Integer transfer) {
				super.doInUI(response, transfer);
				// 发送成功
				if (response.isSuccess()) {
					// Set only on success, so a failed send can be retried at once.
					lastSendTime = System.currentTimeMillis();
					GetCodeTask task = new GetCodeTask(btnGetCode);
					// Other flags keep GetCodeTask's own button text.
					if(flag == 5){
						task.setRefreshButton(new GetCodeTask.RefreshButton() {
							
							@Override
							public String getButtonText(int timeSecond, boolean isCountDown) {
								return String.format("%dS后重新获取",timeSecond);
							}
						});
					}
					task.execute();
				}
			}
		});
	}
	
	/**
	 * Sends the check with flag 4; responses with codes other than 200, 303 and 400 give no
	 * feedback.
	 */
	public static void checkCode(Context context, final EditText editPhoneNumber, final EditText editCode, final CallBackListener listener) {
		String code = editCode.getText().toString();
		
		if (code == null || code.length() == 0) {
			editCode.requestFocus();
			editCode.setError("请输入验证码");
			return;
		}
		
		code = editCode.getText().toString();
		// Only the length is checked, so any six characters are sent.
		if (code == null || code.length() != 6) {
			editCode.requestFocus();
			editCode.setError("请输入6位验证码");
			return;
		}
		
		String url = ConstUrl.get("/user/check/code", ConstUrl.TYPE.Auth);
		Map<String, Object> par = new HashMap<String, Object>();
		DhNet dhNet = BaseActivity.getDhNet(context, url, par);
		dhNet.setUrl(url);
		dhNet.addParam("mobile", editPhoneNumber.getText().toString());
		dhNet.addParam("mobile_code", editCode.getText().toString());
		dhNet.addParam("flag", 4);
		dhNet.doPostInDialog(new NetCallBack(context) {

			@Override
			public void doInUI(Response response, Integer transfer) {
				// Only 200 calls the listener; a null listener makes success silent.
				if (response.getCode() == 200) {
					if (listener != null)
						listener.onCallBack();
				} else if (response.getCode() == 303) {
					editCode.setError("验证码错误或已过期");
				} else if (response.getCode() == 400) {
					BaseActivity.toast("请求异常");
				}
			}
		});
	}
	
	public interface CallBackListener {
		public void onCallBack();
	}
	
	
	/**
	 * 获取推广渠道号
	 */
	public static String getExtenCode(Context context){
		String result = Utils.getChannelType(context);//如果为空  那么本来就是空的  如果有渠道号 并且是360的
		// null passes through unchanged; only the exact value "360" is rewritten.
		if(result == null){
			return null;
		}else if(result.equals("360")){
			result = "360sjzs";
		}
		
		return result;
	}
	
	/**
	 * Returns 0 until a code has been sent successfully.
	 */
	public static long getLastSendTime(){
		return lastSendTime;
	}
}
