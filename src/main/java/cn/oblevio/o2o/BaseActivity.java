package cn.oblevio.o2o;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.oblevio.o2o.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.duohuo.dhroid.activity.ActivityTack;
import net.duohuo.dhroid.ioc.InjectUtil;
import net.duohuo.dhroid.net.DhNet;

/**
 * Base screen: a title bar (act_fl_actionbar, with the title, a back item and the menu items of
 * onCreateMenu) above the content (act_fl_content). @InjectView and @Inject fields are filled
 * after each setContentView and setActionBarView.
 */
public class BaseActivity extends FragmentActivity {
	private boolean titleEnable = true;
	private boolean backFinishEnable = true;
	private boolean useChache;
	private int actionBarRes = R.layout.activity_base_actionbar;
	private ViewGroup actionBar;
	private ViewGroup content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		beforeOnCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
		ActivityTack.getInstanse().addActivity(this);
		super.setContentView(R.layout.activity_base);
		actionBar = (ViewGroup) findViewById(R.id.act_fl_actionbar);
		content = (ViewGroup) findViewById(R.id.act_fl_content);
		actionBar.setVisibility(titleEnable ? View.VISIBLE : View.GONE);
		setActionBarView(actionBarRes);
	}

	/**
	 * Runs first in onCreate, before the activity and its views are set up.
	 */
	protected void beforeOnCreate(Bundle savedInstanceState) {
	}

	@Override
	protected void onDestroy() {
		ActivityTack.getInstanse().removeActivity(this);
		super.onDestroy();
	}

	/**
	 * Replaces the title bar with the layout; before onCreate it only chooses the layout.
	 */
	public void setActionBarView(int layoutResID) {
		actionBarRes = layoutResID;
		if (actionBar == null) {
			return;
		}
		actionBar.removeAllViews();
		getLayoutInflater().inflate(layoutResID, actionBar);
		TextView tv_title = (TextView) actionBar.findViewById(R.id.act_tv_title);
		if (tv_title != null) {
			tv_title.setText(getTitle());
		}
		if (backFinishEnable && !isChild()) {
			TextView back = barText(tv_title, "返回");
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					backItemClick();
				}
			});
			actionBar.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
		}
		MenuItems items = new MenuItems();
		onCreateMenu(items);
		LinearLayout menu = new LinearLayout(this);
		for (final MenuItem item : items.items) {
			View v;
			if (item.title != null) {
				v = barText(tv_title, item.title);
			} else {
				ImageView img = new ImageView(this);
				img.setImageResource(item.icon);
				img.setPadding(dip2px(this, 10), 0, dip2px(this, 10), 0);
				v = img;
			}
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onMenuItemClick(item);
				}
			});
			menu.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		actionBar.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		InjectUtil.inject(this, getWindow().getDecorView());
	}

	/** A title-bar text item, in the colour of the title. */
	private TextView barText(TextView tv_title, String text) {
		TextView tv = new TextView(this);
		tv.setText(text);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setPadding(dip2px(this, 10), 0, dip2px(this, 10), 0);
		if (tv_title != null) {
			tv.setTextColor(tv_title.getTextColors());
		}
		return tv;
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		View tv_title = actionBar == null ? null : actionBar.findViewById(R.id.act_tv_title);
		if (tv_title instanceof TextView) {
			((TextView) tv_title).setText(title);
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		content.removeAllViews();
		getLayoutInflater().inflate(layoutResID, content);
		InjectUtil.inject(this, getWindow().getDecorView());
	}

	@Override
	public void setContentView(View view) {
		content.removeAllViews();
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		InjectUtil.inject(this, getWindow().getDecorView());
	}

	/** The container of the content (shown only while the screen is). */
	public View getContentView() {
		return content;
	}

	/**
	 * Set before onCreate: false hides the title bar.
	 */
	public void setTitleEnable(boolean titleEnable) {
		this.titleEnable = titleEnable;
		if (actionBar != null) {
			actionBar.setVisibility(titleEnable ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Set before onCreate: false shows no back item in the title bar (a tab page never has one).
	 */
	public void setBackFinishEnable(boolean backFinishEnable) {
		this.backFinishEnable = backFinishEnable;
	}

	/** The title bar's back item and the Back key: closes the screen. */
	public void backItemClick() {
		finish();
	}

	@Override
	public void onBackPressed() {
		backItemClick();
	}

	/** Fills the title-bar menu; called each time the title bar is built. */
	protected void onCreateMenu(MenuItems items) {
	}

	protected void onMenuItemClick(MenuItem item) {
	}

	/** true: the requests of this screen keep their replies, to show when the network fails. */
	public void useChache(boolean useChache) {
		this.useChache = useChache;
	}

	public boolean isUseChache() {
		return useChache;
	}

	public DhNet getDhNet() {
		DhNet dhNet = new DhNet();
		if (useChache) {
			dhNet.useCache();
		}
		return dhNet;
	}

	public DhNet getDhNet(String url, Map<String, Object> params) {
		DhNet dhNet = getDhNet();
		dhNet.setUrl(url);
		dhNet.setParams(params);
		return dhNet;
	}

	public static DhNet getDhNet(Context context, String url, Map<String, Object> params) {
		return new DhNet(url, params);
	}

	public BaseActivity getBaseActivity() {
		return this;
	}

	public Activity getActivity() {
		return this;
	}

	/** Closes the screen with the given transition; Activity.finish() itself, not an override. */
	public void finish(int enterAnim, int exitAnim) {
		super.finish();
		overridePendingTransition(enterAnim, exitAnim);
	}

	public static void toast(String msg) {
		App.toast(msg);
	}

	public static int getScreenWidth(Context context) {
		return Utils.getScreenWidth(context);
	}

	public static int dip2px(Context context, float dpValue) {
		return Utils.dip2px(context, dpValue);
	}

	/** The title-bar menu being built by onCreateMenu. */
	public static class MenuItems {
		private final List<MenuItem> items = new ArrayList<MenuItem>();

		public void add(String title, int id, MenuItem.Graty graty) {
			items.add(new MenuItem(id, title, 0));
		}

		public void add(int icon, int id, MenuItem.Graty graty) {
			items.add(new MenuItem(id, null, icon));
		}
	}

	/** A title-bar item: a text or an icon, on the right of the bar. */
	public static class MenuItem {
		public enum Graty {
			Right
		}

		private final int id;
		private final String title;
		private final int icon;

		MenuItem(int id, String title, int icon) {
			this.id = id;
			this.title = title;
			this.icon = icon;
		}

		public int getId() {
			return id;
		}
	}
}
