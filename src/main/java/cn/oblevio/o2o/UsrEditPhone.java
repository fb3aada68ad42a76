/*
 * Changes the bound phone: the same flow as UsrBindPhone with its own layout, path, SMS flag 3 and
 * result code 2, plus a line showing the current number.
 */
package cn.oblevio.o2o;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import net.duohuo.dhroid.ioc.annotation.InjectView;

/**
 * 修改手机号：同绑定，显示原手机号，结果码 2。
 */
public class UsrEditPhone extends UsrBindPhone {
	public static final String PHONE = "PHONE";
	@InjectView(id = R.id.tv_phone)
	TextView tv_phone;

	{
		layout = R.layout.usr_edit_phone;
		title = "修改手机号";
		path = "/user/edit/phone";
		smsFlag = 3;
		resultCode = 2;
	}

	public static void startActivityForResult(Activity activity, int requestCode, String phone) {
		Intent intent = new Intent(activity, UsrEditPhone.class);
		intent.putExtra(PHONE, phone);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set only after super.onCreate has loaded the edit layout that holds tv_phone.
		tv_phone.setText("当前手机号：" + getIntent().getStringExtra(PHONE));
	}
}
