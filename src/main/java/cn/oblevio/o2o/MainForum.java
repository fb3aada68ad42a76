/*
 * Shows a forum screen with a three-segment header over a ViewPager of three fragments, keeping
 * the header highlight in step with the page. onCreate sets the layout, builds the header arrays
 * in initTab and highlights index 1. initVp then creates the pager, which stays invisible until a
 * page is selected and moves to the start page after 100 ms. Header clicks only move the pager;
 * the page listener does the highlighting and calls firstCall on FirstListener pages. Setting
 * onResumeReflesh makes the next onResume rebuild the whole screen.
 */
package cn.oblevio.o2o;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.oblevio.o2o.frament.FirstListener;
import cn.oblevio.o2o.frament.ForumBetFra;
import cn.oblevio.o2o.frament.ForumDynFra;
import cn.oblevio.o2o.frament.ForumRecFra;
import cn.oblevio.o2o.frament.ListFrament;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.dhroid.ioc.annotation.InjectView;

public class MainForum extends BaseActivity {
	private ViewPager vp;
	@InjectView(id = R.id.act_tv_rec, click = "tabClick")
	private TextView act_tv_rec;
	@InjectView(id = R.id.act_tv_bt)
	private TextView act_tv_bt;
	@InjectView(id = R.id.act_rl_bt, click = "tabClick")
	private View act_rl_bt;
	@InjectView(id = R.id.act_tv_con, click = "tabClick")
	private TextView act_tv_con;
	private View[] lys;

	/**
	 * When true, the next onResume rebuilds the layout, header and pager, then clears the flag.
	 */
	protected boolean onResumeReflesh = false;
	private int norCor = Color.WHITE;
	private int selCor;
	private int[] tvNorRes;
	private int[] tvSelRes;

	@Override
	protected void beforeOnCreate(Bundle savedInstanceState) {
		super.beforeOnCreate(savedInstanceState);
		setActionBarView(R.layout.forum_actionbar);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBackFinishEnable(false);
		useChache(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forum);
		initTab();
		setTabCur(1);
		initVp(1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (onResumeReflesh) {
			setContentView(R.layout.forum);
			initTab();
			setTabCur(1);
			initVp(1);
			onResumeReflesh = false;
		}
	}

	private TextView[] tvs;

	/**
	 * Loops over the length of tvs but paints lys, so both arrays must keep three entries in the
	 * same order.
	 */
	private void setTabCur(int position) {
		for (int i = 0; i < tvs.length; i++) {
			if (i == position) {
				lys[i].setBackgroundResource(tvSelRes[i]);
			} else {
				lys[i].setBackgroundResource(tvNorRes[i]);
			}
		}
	}

	private void initTab() {
		selCor = getResources().getColor(R.color.tclrTipRed);
		tvs = new TextView[] { act_tv_rec, act_tv_bt, act_tv_con };
		// The centre highlight is painted on act_rl_bt rather than act_tv_bt; index order left,
		// centre, right matches both drawable arrays.
		lys = new View[] { act_tv_rec, act_rl_bt, act_tv_con };
		tvNorRes = new int[] { R.drawable.forum_left_normal,
				R.drawable.forum_center_normal, R.drawable.forum_right_normal };
		tvSelRes = new int[] { R.drawable.forum_left_press,
				R.drawable.forum_center_press, R.drawable.forum_right_press };
	}

	public class FragAdapter extends FragmentPagerAdapter {
		private List<Fragment> fragments;

		/**
		 * Creates the list on first use, so an adapter from the one-argument constructor has items
		 * only after add.
		 */
		public FragAdapter add(Fragment fra) {
			if (fragments == null) {
				fragments = new ArrayList<Fragment>();
			}
			fragments.add(fra);
			return this;
		}

		public List<Fragment> getFragments() {
			return fragments;
		}

		public void setFragments(List<Fragment> fragments) {
			this.fragments = fragments;
		}

		public FragAdapter(FragmentManager fm) {
			super(fm);
		}

		public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		/**
		 * Calls first() only when the page is a ListFrament; other pages are ignored.
		 */
		public void requestFirst(int position) {
			if (fragments.get(position) instanceof ListFrament) {
				((ListFrament) fragments.get(position)).first();
			}
		}
	}

	private void initVp(final int cur) {
		vp = (ViewPager) findViewById(R.id.vp);
		// Hidden until onPageSelected runs, so the pager is not seen before it reaches the start
		// page.
		vp.setVisibility(View.INVISIBLE);
		// A limit of 3 keeps all three fragments alive while swiping.
		vp.setOffscreenPageLimit(3);
		final FragAdapter vpAdapter = new FragAdapter(getSupportFragmentManager());
		vpAdapter.add(new ForumRecFra()).add(new ForumBetFra(vp))
				.add(new ForumDynFra());
		vp.setAdapter(vpAdapter);
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setTabCur(position);
				if (vpAdapter.getItem(position) instanceof FirstListener) {
					((FirstListener) vpAdapter.getItem(position)).firstCall();
				}
				if (vp.getVisibility() == View.INVISIBLE) {
					vp.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		vp.setOffscreenPageLimit(3);
		// After 100 ms, setCurrentItem(1) fires onPageSelected, which highlights the header, calls
		// firstCall and reveals the pager; requestFirst then calls first() if that page is a
		// ListFrament.
		vp.postDelayed(new Runnable() {

			@Override
			public void run() {
				vp.setCurrentItem(cur);
				vpAdapter.requestFirst(cur);
			}
		}, 100);

	}

	/**
	 * Only moves the pager, with animation; the highlight follows from onPageSelected.
	 */
	public void tabClick(View v) {
		switch (v.getId()) {
		case R.id.act_tv_rec:
			vp.setCurrentItem(0, true);
			break;
		case R.id.act_rl_bt:
			vp.setCurrentItem(1, true);
			break;
		case R.id.act_tv_con:
			vp.setCurrentItem(2, true);
			break;
		default:
			break;
		}
	}
}
