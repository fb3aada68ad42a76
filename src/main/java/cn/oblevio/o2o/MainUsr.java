/*
 * Shows the current user's nickname and avatar, and clears the reply reminder every time the page
 * shows. Binding happens on resume only while refleshEnable is set, and it clears the flag. The
 * static instance lets other code reach the live page and call setRefleshEnable to force a rebind
 * on its next resume.
 */
package cn.oblevio.o2o;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.oblevio.o2o.service.MsgTagService;
import cn.oblevio.o2o.utils.UserDataUtils;

import net.duohuo.dhroid.ioc.annotation.InjectView;
import net.duohuo.dhroid.util.ViewUtil;

/**
 * 主页面的“我的”页：当前用户的昵称与头像；查看时清除回复提醒数。
 */
public class MainUsr extends BaseActivity {
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points to this page, so an
	 * older page's destroy never clears a newer one.
	 */
	private static MainUsr instance;
	/** 下次显示时重新载入 */
	private boolean refleshEnable = true;
	@InjectView(id = R.id.userImg)
	ImageView userImg;
	@InjectView(id = R.id.tv_name)
	TextView tv_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usr);
		setTitle("我的");
		instance = this;
	}

	public static MainUsr getInstance() {
		return instance;
	}

	public void setRefleshEnable(boolean refleshEnable) {
		this.refleshEnable = refleshEnable;
	}

	@Override
	public void onResume() {
		super.onResume();
		UserDataUtils user = UserDataUtils.getInstance();
		// When no user instance exists the flag stays true, so binding is tried again on the next
		// resume.
		if (refleshEnable && user != null) {
			refleshEnable = false;
			ViewUtil.bindView(tv_name, user.getUser_other_name());
			ViewUtil.bindView(userImg, user.getUser_img_url(), "USER_IMG_TYPE");
		}
		MsgTagService.clearUsr();
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
