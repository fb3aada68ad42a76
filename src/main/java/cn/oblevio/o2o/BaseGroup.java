package cn.oblevio.o2o;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.dhroid.ioc.InjectUtil;

/**
 * Hosts tab pages as child activities: each tag names an activity, started on first use and
 * shown by putting its window into the tab container. Injects its fields after setContentView.
 */
@SuppressWarnings("deprecation")
public class BaseGroup extends ActivityGroup {
	protected View tabContent;
	private int tabContentRes;
	private final Map<String, Class<? extends Activity>> tabs = new HashMap<String, Class<? extends Activity>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		beforeOnCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Runs first in onCreate, before the activity is set up.
	 */
	protected void beforeOnCreate(Bundle savedInstanceState) {
	}

	/** Sets the layout, then fills the @InjectView and @Inject fields. */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		InjectUtil.inject(this, getWindow().getDecorView());
	}

	/**
	 * The id of the ViewGroup, in the content view, that shows the current page.
	 */
	public void setContentTabRes(int id) {
		tabContentRes = id;
	}

	public BaseGroup add(String tag, Class<? extends Activity> clazz) {
		tabs.put(tag, clazz);
		return this;
	}

	/**
	 * Shows the page of tag, starting its activity the first time; the others are paused.
	 */
	public void setCur(String tag) {
		if (tabContent == null) {
			tabContent = findViewById(tabContentRes);
		}
		Window window = getLocalActivityManager().startActivity(tag,
				new Intent(this, tabs.get(tag)));
		View page = window.getDecorView();
		ViewGroup content = (ViewGroup) tabContent;
		content.removeAllViews();
		content.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
