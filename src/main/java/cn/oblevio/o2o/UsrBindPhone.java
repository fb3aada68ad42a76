/*
 * Binds a phone number to the account by SMS code and serves as the base for changing it. getCode
 * asks for a code with smsFlag; onSubmit checks the phone and a six-character code, posts them to
 * path, and on success stores the number locally and returns resultCode. The protected fields
 * carry every value a subclass may change.
 */
package cn.oblevio.o2o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.utils.SimpleUtil;
import cn.oblevio.o2o.utils.UserDataUtils;
import cn.oblevio.o2o.view.CheckEdit;

import java.util.Map;

import net.duohuo.dhroid.ioc.annotation.InjectView;
import net.duohuo.dhroid.net.Response;

/**
 * 绑定手机号：短信验证码验证后保存 user_mobile、bind_flag=1，结果码 1。
 */
public class UsrBindPhone extends BaseActivity {
	@InjectView(id = R.id.ed_phone)
	CheckEdit ed_phone;
	@InjectView(id = R.id.ed_code)
	EditText ed_code;
	@InjectView(id = R.id.btn_getcode, click = "getCode")
	Button btn_getcode;
	@InjectView(id = R.id.btn_next, click = "onSubmit")
	View btn_next;

	/**
	 * Subclasses reassign these in an instance initializer, which runs after these field
	 * initializers and before onCreate reads them.
	 */
	protected int layout = R.layout.usr_bind_phone;
	protected String title = "绑定手机号";
	protected String path = "/user/bind/phone";
	/** 短信验证码的用途：2 绑定，3 修改 */
	protected int smsFlag = 2;
	protected int resultCode = 1;

	public static void startActivity(Context context) {
		context.startActivity(new Intent(context, UsrBindPhone.class));
	}

	public static void startActivityForResult(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, UsrBindPhone.class), requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		setTitle(title);
		ed_phone.setEditType(CheckEdit.EditType.Phone);
	}

	void getCode(View v) {
		SimpleUtil.getCode(this, ed_phone, btn_getcode, smsFlag);
	}

	void onSubmit(View v) {
		if (!ed_phone.check()) {
			ed_phone.requestFocus();
			return;
		}
		// Only the length is checked here; a code of six characters of any kind goes to the
		// server.
		if (ed_code.getText().length() != 6) {
			ed_code.requestFocus();
			ed_code.setError("请输入6位的验证码");
			return;
		}
		// The trimmed phone is both sent and stored on success, so the two match.
		final String phone = ed_phone.getText().toString().trim();
		Map<String, Object> par = UserDataUtils.getPar();
		par.put("mobile", phone);
		par.put("mobile_code", ed_code.getText().toString());
		getDhNet(ConstUrl.get(path, ConstUrl.TYPE.Auth), par).doPostInDialog(new NetCallBack(this) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				super.doInUI(response, transfer);
				if (response.isSuccess()) {
					UserDataUtils user = UserDataUtils.getInstance();
					user.setUser_mobile(phone);
					user.setBind_flag(1);
					setResult(resultCode);
					finish();
				} else if (response.getCode() == 303) {
					ed_code.requestFocus();
					ed_code.setError("验证码错误或已过期");
				} else {
					toast(response.msg);
				}
			}
		});
	}
}
