/*
 * Keeps a static reference to the live message page for getInstance. onDestroy clears it only
 * while it still points to this page, so a newer page's reference stays set.
 */
package cn.oblevio.o2o;

import android.os.Bundle;
import android.widget.TextView;

import cn.oblevio.o2o.service.MsgTagService;

import net.duohuo.dhroid.ioc.annotation.InjectView;

/**
 * 主页面的“消息”页：显示未读消息数。
 */
public class MainMsg extends BaseActivity {
	private static MainMsg instance;
	@InjectView(id = R.id.tv_tip)
	TextView tv_tip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msg);
		setTitle("消息");
		instance = this;
	}

	public static MainMsg getInstance() {
		return instance;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The count is read again on every resume, so returning to this page shows the current
		// number.
		tv_tip.setText("未读消息：" + MsgTagService.sizeMsg());
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
