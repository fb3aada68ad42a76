/*
 * Sets the password of the account named by the PHONE extra. startActivity puts the phone in the
 * intent; onSubmit checks the field, posts login name and password, and on success fires
 * SET_LOGIN_PASSW before finishing, or else toasts the server's message.
 */
package cn.oblevio.o2o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.utils.UserDataUtils;
import cn.oblevio.o2o.view.CheckEdit;

import java.util.Map;

import net.duohuo.dhroid.ioc.annotation.InjectView;
import net.duohuo.dhroid.net.Response;

/**
 * 设置登录密码（快捷登录的新帐号）。成功后发出 SET_LOGIN_PASSW(0) 并关闭。
 */
public class SetLoginPassw extends BaseActivity {
	public static final String PHONE = "PHONE";
	@InjectView(id = R.id.ed_passwd)
	CheckEdit ed_passwd;
	@InjectView(id = R.id.btn_next, click = "onSubmit")
	View btn_next;

	public static void startActivity(Context context, String phone) {
		Intent intent = new Intent(context, SetLoginPassw.class);
		intent.putExtra(PHONE, phone);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password_set);
		setTitle("设置密码");
		ed_passwd.setMinLen(6);
	}

	void onSubmit(View v) {
		if (!ed_passwd.check()) {
			ed_passwd.requestFocus();
			return;
		}
		Map<String, Object> par = UserDataUtils.getPar();
		// The phone from the launch intent is the login name; without the extra it is null.
		par.put("user_login_name", getIntent().getStringExtra(PHONE));
		par.put("user_pass_word", ed_passwd.getText().toString());
		getDhNet(ConstUrl.get("/user/set/password", ConstUrl.TYPE.Auth), par).doPostInDialog(
				new NetCallBack(this, false) {
					@Override
					public void doInUI(Response response, Integer transfer) {
						super.doInUI(response, transfer);
						if (response.isSuccess()) {
							// The event is fired before finish; a failure leaves the screen open
							// so the user can try another password.
							App.fireEvent("SET_LOGIN_PASSW", 0);
							finish();
						} else {
							toast(response.msg);
						}
					}
				});
	}
}
