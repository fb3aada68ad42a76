/*
 * Shows the user agreement layout under its title and adds no other logic.
 */
package cn.oblevio.o2o;

import android.os.Bundle;

/**
 * 用户协议
 */
public class RegUsrReadActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reg_user_read);
		setTitle("用户协议");
	}
}
