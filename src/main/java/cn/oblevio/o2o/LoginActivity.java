/*
 * Both buttons share onLoginClick. It opens either quick login or registration and then closes
 * this page. The Back key and the back item both go through backItemClick. dealLogin is the static
 * final step that turns a login reply into the stored user.
 */
package cn.oblevio.o2o;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.oblevio.o2o.utils.UserDataUtils;

import net.duohuo.dhroid.activity.ActivityTack;
import net.duohuo.dhroid.ioc.annotation.InjectView;
import net.duohuo.dhroid.net.Response;

/**
 * 登录：选择手机号快捷登录或注册。带 ONLY_CLOSE 打开时返回只关闭本页，否则返回退出应用。
 */
public class LoginActivity extends BaseActivity {
	public static final String ONLY_CLOSE = "ONLY_CLOSE";
	@InjectView(id = R.id.btn_login, click = "onLoginClick")
	View btn_login;
	@InjectView(id = R.id.btn_register, click = "onLoginClick")
	View btn_register;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		setTitle("登录");
	}

	/** 快捷登录页返回时会重新打开本页，所以打开后本页关闭。 */
	void onLoginClick(View v) {
		if (v.getId() == R.id.btn_login) {
			LoginQuicklyActivity.startActivity(this);
		} else {
			startActivity(new Intent(this, RegActivity.class));
		}
		finish();
	}

	@Override
	public void backItemClick() {
		// The extra defaults to false, so a plain launch treats back as leaving the app.
		if (getIntent().getBooleanExtra(ONLY_CLOSE, false)) {
			finish();
		} else {
			ActivityTack.getInstanse().exit();
		}
	}

	/**
	 * 登录成功：保存应答中的用户（isAnyOne 为游客，loginType 不为 null 时记下登录方式），重连推送，
	 * 打开主页面（onlyClose 时不打开），关闭 activity。
	 */
	public static void dealLogin(BaseActivity activity, Response response, boolean isAnyOne, boolean onlyClose,
			Integer loginType) {
		// The guest flag and login type are set on the model before save, so the stored user
		// includes them. Saving also comes before the push reconnect and before the main page
		// opens.
		UserDataUtils user = response.model(UserDataUtils.class);
		if (loginType != null) {
			user.setLoginTypeInt(loginType);
		}
		if (isAnyOne) {
			user.setIsAnyOne(1);
		}
		UserDataUtils.save(user);
		App.get().reconnectPushService();
		if (!onlyClose) {
			MainActivity.startActivity(activity);
		}
		// The calling activity is closed in both cases, even when onlyClose skips the main page.
		activity.finish();
	}
}
