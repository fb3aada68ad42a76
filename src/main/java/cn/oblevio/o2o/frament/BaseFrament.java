package cn.oblevio.o2o.frament;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.oblevio.o2o.R;
import cn.oblevio.o2o.utils.UserDataUtils;
import cn.oblevio.o2o.utils.Utils;

import java.util.Map;

import net.duohuo.dhroid.dialog.IDialog;
import net.duohuo.dhroid.eventbus.EventInjectUtil;
import net.duohuo.dhroid.ioc.IocContainer;
import net.duohuo.dhroid.net.DhNet;

/**
 * Base page: a title bar above the content, built between the beforeOnCreate and afterOnCreate
 * hooks. Its @OnEvent methods receive events while it exists; as a DhNet.LoadingCallBack it shows
 * the progress dialog of its requests.
 */
public class BaseFrament extends Fragment implements DhNet.LoadingCallBack {
	private View root;
	private ViewGroup content;
	private boolean titleEnable = true;
	private boolean userCache;
	private Dialog loading;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventInjectUtil.inject(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventInjectUtil.unInject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		beforeOnCreate(savedInstanceState);
		root = inflater.inflate(R.layout.activity_base, container, false);
		ViewGroup actionBar = (ViewGroup) root.findViewById(R.id.act_fl_actionbar);
		inflater.inflate(R.layout.activity_base_actionbar, actionBar);
		actionBar.setVisibility(titleEnable ? View.VISIBLE : View.GONE);
		content = (ViewGroup) root.findViewById(R.id.act_fl_content);
		afterOnCreate(savedInstanceState);
		return root;
	}

	/** Runs before the page's view is built. */
	protected void beforeOnCreate(Bundle savedInstanceState) {
	}

	/** Runs once the page's view is built. */
	protected void afterOnCreate(Bundle savedInstanceState) {
	}

	public View findViewById(int id) {
		return root.findViewById(id);
	}

	/** 0 keeps the content as it is. */
	public void setContentView(int layoutResID) {
		if (layoutResID != 0) {
			content.removeAllViews();
			LayoutInflater.from(getActivity()).inflate(layoutResID, content);
		}
	}

	public void setContentView(View view) {
		content.removeAllViews();
		content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setTitleEnable(boolean titleEnable) {
		this.titleEnable = titleEnable;
	}

	public void setTitle(String title) {
		((TextView) findViewById(R.id.act_tv_title)).setText(title);
	}

	/** true: the page's list requests keep their replies, to show when the network fails. */
	public void setUserCache(boolean userCache) {
		this.userCache = userCache;
	}

	public boolean isUserCache() {
		return userCache;
	}

	public DhNet getDhNet(String url, Map<String, Object> params) {
		DhNet dhNet = new DhNet(url, params);
		if (userCache) {
			dhNet.useCache();
		}
		return dhNet;
	}

	public static Map<String, Object> getPar() {
		return UserDataUtils.getPar();
	}

	public static int getScreenWidth(Context context) {
		return Utils.getScreenWidth(context);
	}

	public static int dip2px(Context context, float dpValue) {
		return Utils.dip2px(context, dpValue);
	}

	@Override
	public void showLoading() {
		if (loading == null && getActivity() != null && !getActivity().isFinishing()) {
			loading = IocContainer.getShare().get(IDialog.class).showProgressDialog(getActivity(), "");
		}
	}

	@Override
	public void dismissLoading() {
		if (loading != null) {
			if (loading.isShowing()) {
				loading.dismiss();
			}
			loading = null;
		}
	}
}
