/*
 * Shows a forum home list whose header holds a tag grid, an auto-advancing banner pager, two
 * user-count labels and a theme grid that puts recently viewed themes first. bindListItem builds
 * the header, creates the tag adapter and banner adapter, and configures how each section row is
 * laid out by its st_type; refresh and onDestroy dereference gridAdapter and adapterguide, so
 * bindListItem must have run first. The theme grid depends on shared state: sortJsonArrayByUsed
 * sets listPreCount and listFollowCount, which baindBottomGrid reads together with firstTag to
 * decide whether to show a shortened grid with an expand cell or the full grid with an add cell.
 * Banners advance on a Timer whose ticks are posted to a Handler, so page changes run on the
 * thread that built the adapter.
 */
package cn.oblevio.o2o.frament;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.oblevio.o2o.ForumAdd;
import cn.oblevio.o2o.ForumDetail;
import cn.oblevio.o2o.ForumUsr;
import cn.oblevio.o2o.MainActivity;
import cn.oblevio.o2o.MainForumBt;
import cn.oblevio.o2o.PostDetail;
import cn.oblevio.o2o.R;
import cn.oblevio.o2o.ShopActivity;
import cn.oblevio.o2o.ShopCardHome;
import cn.oblevio.o2o.ShopHomeActivity;
import cn.oblevio.o2o.ShopNurseHome;
import cn.oblevio.o2o.ShopProductHome;
import cn.oblevio.o2o.SurTagActivity;
import cn.oblevio.o2o.adapter.FieldMap;
import cn.oblevio.o2o.adapter.JsonAdapter;
import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.utils.DateUsedSorted;
import cn.oblevio.o2o.utils.LogUtils;
import cn.oblevio.o2o.utils.UsedUtils;
import cn.oblevio.o2o.utils.UserDataUtils;
import cn.oblevio.o2o.utils.Utils;
import cn.oblevio.o2o.view.MyViewPager;

import com.mark.utils.MyBaiDuUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.maxwin.view.XListView;

import net.duohuo.dhroid.eventbus.ann.OnEvent;
import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;
import net.duohuo.dhroid.util.ViewUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Silences the Android lint check on fragments that have a non-default constructor, which
 * ForumBetFra(ViewPager) is.
 */
@SuppressLint("ValidFragment")
public class ForumBetFra extends JsonListFrament implements FirstListener {

	private static final int NONE = 1;

	private static final int TOPIC_TYPE = 6;
	private GridView gridView;
	private JsonAdapter gridAdapter;

	/**
	 * Views of one theme-grid cell, stored as the cell's tag so a recycled cell skips the
	 * findViewById lookups.
	 */
	class GridHolder {
		public TextView tv_label;
		public ImageView connerImg;

	}

	private GridView gridViewBottom;

	private BaseAdapter gridAdapterBottom;
	private View head;
	private TextView tv_tag;
	private TextView tv_tagbt;
	/**
	 * Number of cells the theme grid reports from getCount; set by baindBottomGrid and by the
	 * expand cell's click.
	 */
	int count = 0;
	/**
	 * flagMore means the grid is shortened and position theConstCount is the expand cell; flagAdd
	 * means the last cell is the add cell.
	 */
	boolean flagAdd, flagMore;
	/**
	 * Outer pager handed to the banner pager through setParentViewPager in bindListItem.
	 */
	private ViewPager parent;

	public ForumBetFra(ViewPager vp) {
		parent = vp;
	}

	public ViewPager getParent() {
		return parent;
	}

	public void setParent(ViewPager parent) {
		this.parent = parent;
	}

	/**
	 * Leaves parent null; setParent can supply it before bindListItem passes it to the banner
	 * pager.
	 */
	public ForumBetFra() {

	}

	@Override
	protected void beforeOnCreate(Bundle savedInstanceState) {
		setUserCache(true);
		super.beforeOnCreate(savedInstanceState);
		setTitleEnable(false);
	}

	@Override
	protected void afterOnCreate(Bundle savedInstanceState) {
		super.afterOnCreate(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Keeps this fragment instance when the activity is recreated, so the adapters and the
		// banner timer live on with it.
		this.setRetainInstance(true);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Requests the theme list with rows set to 9999 so every theme arrives in one page, shows a
	 * loading dialog, and passes the response to baindBottomGrid on the UI thread.
	 */
	private void bindBottomAdapter1() {
		Map<String, Object> par = UserDataUtils.getPar();
		par.put("type", 1);
		par.put("rows", 9999);

		DhNet dhNet = this.getDhNet(
				ConstUrl.get("/forum/theme/list", ConstUrl.TYPE.Forum), par);
		dhNet.setLoadingCallBack(this);
		dhNet.doPostInDialog(new NetCallBack(this.getActivity()) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				super.doInUI(response, transfer);
				baindBottomGrid(response);

			}
		});
	}

	/**
	 * Position of the expand cell when the grid is shortened; starting at 11 gives 11 themes plus
	 * the expand cell, and it is raised to listPreCount when more themes than that are recent.
	 */
	private int theConstCount = 11;

	protected void baindBottomGrid(Response response) {
		// Reloads the header's tag grid alongside the theme grid.
		if (gridAdapter != null) {
			gridAdapter.refresh();
		}
		if (response.isSuccess()) {
			// onDeal sets listPreCount and listFollowCount, which the next condition reads, so it
			// must run before the count is chosen.
			final JSONArray array = this.onDeal(response);
			count = array.length();
			// Example: 20 themes, 3 recent gives count 12, cells 0 to 10 are themes and cell 11
			// expands; 20 themes, 14 recent gives count 15 with theConstCount 14; 8 themes gives
			// count 9 with the add cell last. If listFollowCount is 0 every theme is recent and
			// the full grid is shown.
			if (firstTag && count > theConstCount && listFollowCount != 0) {
				count = theConstCount + 1;
				if (listPreCount >= count) {
					count = listPreCount + 1;
					theConstCount = listPreCount;
				}
				flagMore = true;
			} else {
				count = array.length() + 1;
				flagMore = false;
				flagAdd = true;
			}
			// Only the first binding after firstTag is set can shorten the grid; a later binding
			// shows every theme plus the add cell.
			firstTag = false;

			// The adapter captures array but reads the count field in getCount, so changing count
			// and notifying resizes the grid.
			gridViewBottom.setAdapter(gridAdapterBottom = new BaseAdapter() {

				@Override
				public View getView(final int position, View view,
						ViewGroup arg2) {
					GridHolder h = new GridHolder();
					if (view == null) {
						view = getActivity().getLayoutInflater().inflate(
								R.layout.forum_btb_list_item, null);
						h = new GridHolder();
						h.tv_label = (TextView) view
								.findViewById(R.id.tv_label);
						h.connerImg = (ImageView) view
								.findViewById(R.id.connerImg);
						view.setTag(h);
					} else {
						h = (GridHolder) view.getTag();
					}
					// The expand cell is checked before the add cell, so it wins when both flags
					// point at one position.
					if (flagMore && position == theConstCount) {
						ViewUtil.bindView(h.connerImg, R.drawable.add_last1,
								"POST_IMG_TYPE");
						h.tv_label.setText("其它");
						view.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								// Switches to the full grid: every theme plus the add cell at the
								// end, then redraws.
								flagMore = false;
								flagAdd = true;
								count = array.length() + 1;
								notifyDataSetInvalidated();
								notifyDataSetChanged();
							}
						});
					} else if (flagAdd && position == count - 1) {
						ViewUtil.bindView(h.connerImg, R.drawable.add_last,
								"POST_IMG_TYPE");
						h.tv_label.setText("添加圈子");
						view.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {

								Intent intent = new Intent(getActivity(),
										ForumAdd.class);
								// Request code 100 is what onActivityResult checks before
								// reloading the tag grid.
								startActivityForResult(intent, 100);
							}
						});
					} else {
						// Any other position is below the special cell, so it always indexes a
						// real element of array.
						final JSONObject jo = JSONUtil.getJSONObjectAt(array,
								position);
						String img_url = JSONUtil.getString(jo, "img_url");
						String simple_theme_name = JSONUtil.getString(jo,
								"simple_theme_name");
						ViewUtil.bindView(h.connerImg, img_url,
								"POST_IMG_TYPE");
						h.tv_label.setText(simple_theme_name);
						view.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(getActivity(),
										ForumDetail.class);
								intent.putExtra("THEME_ID",
										JSONUtil.getInt(jo, "theme_id"));
								startActivityForResult(intent, 100);
							}
						});
					}

					return view;
				}

				@Override
				public long getItemId(int arg0) {
					// Cells are drawn purely from position, so item id and item are not used.
					return 0;
				}

				@Override
				public Object getItem(int arg0) {
					return null;
				}

				@Override
				public int getCount() {
					return count;
				}
			});
		}
	}

	/**
	 * On success calls UsedUtils.init() and returns the themes reordered by recent use; on failure
	 * returns null.
	 */
	public JSONArray onDeal(Response response) {
		JSONArray array = null;
		if (response.isSuccess()) {
			UsedUtils.init();
			array = sortJsonArrayByUsed(response.jSONArray());
		}
		return array;
	}

	/**
	 * 优先展示一星期之内浏览的
	 */
	protected JSONArray sortJsonArrayByUsed(JSONArray mJSONArray) {
		List<JSONObject> listpre = new ArrayList<JSONObject>();
		List<JSONObject> listfollow = new ArrayList<JSONObject>();
		// Parses the stored view date of each theme; the result is a stable partition, keeping
		// server order inside each group.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date datenow = new Date();
		for (int i = 0; i < mJSONArray.length(); i++) {
			JSONObject jsonObj = JSONUtil.getJSONObjectAt(mJSONArray, i);
			try {
				int theme_id = JSONUtil.getInt(jsonObj, "theme_id");
				String datetmp = DateUsedSorted.getDate(theme_id);
				// A theme never viewed has no stored date and goes to the follow group.
				if (datetmp != null) {
					Date dateold = df.parse(datetmp);
					// Integer division truncates, so 7 days 23 hours still counts as 7 and the theme
					// stays in the recent group.
					if ((datenow.getTime() - dateold.getTime()) / DateUtils.DAY_IN_MILLIS <= 7) {
						listpre.add(jsonObj);
					} else {
						listfollow.add(jsonObj);
					}
				} else {
					listfollow.add(jsonObj);
				}

			} catch (RuntimeException e) {
				// A theme whose date fails to parse is logged and left out of both groups, so the
				// result can be shorter than the input and the counts cover only kept themes.
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		JSONArray sorted = new JSONArray();
		for (int i = 0; i < listpre.size(); i++) {
			JSONObject jsonObj = listpre.get(i);
			sorted.put(jsonObj);
		}
		for (int i = 0; i < listfollow.size(); i++) {
			JSONObject jsonObj = listfollow.get(i);
			sorted.put(jsonObj);
		}
		// These counts drive the shortened-grid decision in baindBottomGrid.
		this.listPreCount = listpre.size();
		this.listFollowCount = listfollow.size();
		return sorted;
	}

	/**
	 * Set by the refresh event and by refresh, cleared by baindBottomGrid after its first binding.
	 */
	boolean firstTag = true;
	private int listPreCount, listFollowCount;

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both theme-grid launches use request code 100; only result 200 reloads the tag grid.
		if (requestCode == 100 && resultCode == 200 && gridAdapter != null) {
			gridAdapter.refresh();
		}
	}

	@OnEvent(name = "ev_main_forum_reflesh", ui = true)
	public boolean onEvenReflesh() {
		// Re-arms the shortened theme grid before reloading everything.
		firstTag = true;
		refresh();
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the banner timer so it stops posting page changes once the fragment is gone;
		// adapterguide exists only after bindListItem has run.
		adapterguide.stopTask();

	}

	@Override
	protected void bindListItem(JsonAdapter adapterlist, XListView listView) {
		super.bindListItem(adapterlist, listView);

		listView.setMarginBottom(100);
		head = getActivity().getLayoutInflater().inflate(R.layout.forum_bt,
				null);
		listView.addHeaderView(head);
		tv_tag = (TextView) head.findViewById(R.id.tv_tag);
		tv_tagbt = (TextView) head.findViewById(R.id.tv_tagbt);
		gridView = (GridView) head.findViewById(R.id.gridView);
		// Tag grid loads the first-level tag list; the refresh below starts that load.
		gridAdapter = new JsonAdapter(getActivity(), R.layout.forum_bt_list_item);
		gridAdapter.seturl(ConstUrl
				.get("/forum/tags/first/list", ConstUrl.TYPE.Forum));

		// Returns the image value unchanged; the hook is used only to attach a click that opens
		// the tag screen with its id and name.
		gridAdapter.addField(new FieldMap("img_url", R.id.userImg) {

			@Override
			public Object fix(View itemV, final Integer position, Object o,
					Object jobj) {
				final JSONObject jo = (JSONObject) jobj;
				itemV.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(getActivity(),
								SurTagActivity.class);
						intent.putExtra("TAG_ID", JSONUtil.getInt(jo, "tag_id"));
						intent.putExtra("TAG_NAME",
								JSONUtil.getString(jo, "tag_name"));
						startActivity(intent);
						MyBaiDuUtils.reflesh();
					}
				});
				return o;
			}
		});
		gridAdapter.addField("tag_name", R.id.tv_label);
		gridView.setAdapter(gridAdapter);
		gridViewBottom = (GridView) head.findViewById(R.id.gridViewBottom);
		if (gridAdapter != null) {
			gridAdapter.refresh();
		}
		final View ly_vp = this.head.findViewById(R.id.ly_vp);
		// Banner height keeps a 640 by 250 ratio: a 1080 px screen gives 1080 * 250 / 640 = 421
		// px. width, 26 dp narrower than the screen, sizes list images.
		final int widthhear = getScreenWidth(this.getActivity());
		final int width = getScreenWidth(getActivity())
				- dip2px(getActivity(), 26);
		final int height = widthhear * 250 / 640;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				widthhear, height);
		ly_vp.setLayoutParams(params);
		viewPager = (MyViewPager) this.head.findViewById(R.id.vp);
		adapterguide = new GuidePageAdapter();
		viewPager.setParentViewPager(this.parent);
		indicator = (CirclePageIndicator) this.head
				.findViewById(R.id.indicator);
		// Loads banners and starts the auto-advance timer.
		adapterguide.first(viewPager, indicator);
		Map<String, Object> par = UserDataUtils.getPar();
		DhNet dhNet = this.getDhNet(
				ConstUrl.get("/forum/user/counts", ConstUrl.TYPE.Forum), par);
		// The same counts request runs in refresh, so changes to the label format must be made in
		// both places.
		dhNet.doPost(new NetCallBack(getActivity()) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				super.doInUI(response, transfer);
				if (response.isSuccess()) {
					JSONObject jo = response.jSONObj();
					tv_tag.setText(Html.fromHtml("<font color='#EF0799'>"
							+ Utils.dealKCount(JSONUtil.getInt(jo,
									"expert_user_size"))
							+ "</font>位达人"));
					tv_tagbt.setText(Html.fromHtml("<font color='#EF0799'>"
							+ Utils.dealKCount(JSONUtil.getInt(jo,
									"forum_user_size"))
							+ "</font>位丽人"));
				}
			}

		});

		// Section rows use their own layout and load the section list; hits and replies use the
		// count format and the created date the date format.
		adapterlist.setmResource(R.layout.forum_bt_topic_item);
		adapterlist.seturl(ConstUrl.get("/forum/section/list",
				ConstUrl.TYPE.Forum));

		adapterlist.addField("st_subject", R.id.tv_label);
		adapterlist.addField("st_hits", R.id.tv_hint, "TYPE_COUNT");
		adapterlist.addField("reply_count", R.id.tv_replys, "TYPE_COUNT");
		adapterlist.addField("st_created_date", R.id.tv_date, "date");
		// This hook does all per-row layout by st_type; the title value is returned unchanged.
		adapterlist.addField(new FieldMap("st_title", R.id.tv_title) {

			@Override
			public Object fix(View itemV, Integer position, Object o,
					Object jobj) {

				final JSONObject jo = (JSONObject) jobj;
				final ImageView img = (ImageView) itemV.findViewById(R.id.img);
				ViewUtil.bindView(img,
						JSONUtil.getString(jo, "st_img_url"),
						"POST_IMG_TYPE");
				img.setScaleType(ScaleType.CENTER_CROP);
				int st_img_width = JSONUtil.getInt(jo, "st_img_width",
						width);
				int st_img_height = JSONUtil.getInt(jo, "st_img_height",
						width);
				// Image height keeps the source aspect at the fixed width: width 1000 with a 600
				// by 400 image gives 666. A missing dimension defaults to width, so missing both
				// gives a square.
				int heighttmp = width * st_img_height / st_img_width;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						width, heighttmp);
				img.setLayoutParams(params);
				int st_type = JSONUtil.getInt(jo, "st_type");
				View norImg = itemV.findViewById(R.id.userImg);
				View tv_username = itemV.findViewById(R.id.tv_username);
				View tv_replys = itemV.findViewById(R.id.tv_replys);
				// Rows are recycled, so every case sets all five views' visibility explicitly; an
				// st_type outside 0 to 5 keeps the visibility and click handler from the row's
				// previous binding.
				switch (st_type) {
				case 0:// 圈子话题
					View ly_tag1 = itemV.findViewById(R.id.ly_tag1);
					View ly_tag2 = itemV.findViewById(R.id.ly_tag2);

					final String head_img_url = JSONUtil
							.getString(jo, "head_img_url");
					final String share_url = JSONUtil
							.getString(jo, "share_url");
					final String st_title = JSONUtil.getString(jo, "st_title");
					ly_tag1.setVisibility(View.VISIBLE);
					ly_tag2.setVisibility(View.VISIBLE);
					norImg.setVisibility(View.GONE);
					tv_username.setVisibility(View.GONE);
					tv_replys.setVisibility(View.GONE);

					int st_target_id = JSONUtil.getInt(jo, "st_target_id");
					final int template_type = JSONUtil.getInt(jo,
							"template_type");

					final int head_img_width = JSONUtil.getInt(jo,
							"head_img_width");
					final int head_img_height = JSONUtil.getInt(jo,
							"head_img_height");
					// Opens the section screen with its header image, share link, title, template
					// type and section id.
					itemV.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(getActivity(),
									MainForumBt.class);
							intent.putExtra("HEAD_URL", head_img_url);
							intent.putExtra("SHARE_URL", share_url);
							intent.putExtra("TITLE", st_title);
							intent.putExtra("HEAD_IMG_WIDTH", head_img_width);
							intent.putExtra("HEAD_IMG_HEIGHT", head_img_height);
							intent.putExtra("TITLE", st_title);
							intent.putExtra("TEMPLATE_TYPE", template_type);
							intent.putExtra("SECTION_ID",
									JSONUtil.getInt(jo, "st_id"));
							startActivity(intent);
						}
					});
					break;
				case 1:// 店铺
					norImg = itemV.findViewById(R.id.userImg);
					tv_username = itemV.findViewById(R.id.tv_username);
					ly_tag1 = itemV.findViewById(R.id.ly_tag1);
					ly_tag2 = itemV.findViewById(R.id.ly_tag2);

					ly_tag1.setVisibility(View.GONE);
					ly_tag2.setVisibility(View.GONE);
					norImg.setVisibility(View.GONE);
					tv_username.setVisibility(View.GONE);
					tv_replys.setVisibility(View.GONE);

					itemV.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Intent intent = new Intent(getActivity(),
									ShopHomeActivity.class);
							// For a shop row st_target_id is read as one integer.
							int shop_id = JSONUtil.getInt(jo,
									"st_target_id");
							intent.putExtra("SHOP_ID", shop_id);
							startActivity(intent);
						}
					});
					break;
				case 2:// 产品
					norImg = itemV.findViewById(R.id.userImg);
					tv_username = itemV.findViewById(R.id.tv_username);
					ly_tag1 = itemV.findViewById(R.id.ly_tag1);
					ly_tag2 = itemV.findViewById(R.id.ly_tag2);

					ly_tag1.setVisibility(View.GONE);
					ly_tag2.setVisibility(View.GONE);
					norImg.setVisibility(View.GONE);
					tv_username.setVisibility(View.GONE);
					tv_replys.setVisibility(View.GONE);

					itemV.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Intent intent = new Intent(getActivity(),
									ShopProductHome.class);
							String st_target_ids = JSONUtil.getString(jo,
									"st_target_id");
							if (st_target_ids != null) {
								// For product rows st_target_id holds two ids, for example "12,34"
								// gives SHOP_ID 12 and PRODUCT_ID 34; without a comma or with more
								// than two parts the screen opens with no ids, and a non-numeric
								// part makes Integer.parseInt throw.
								if (st_target_ids.indexOf(",") != -1) {
									String[] ids = st_target_ids.split(",");
									if (ids != null && ids.length == 2) {
										intent.putExtra("SHOP_ID",
												Integer.parseInt(ids[0]));
										intent.putExtra("PRODUCT_ID",
												Integer.parseInt(ids[1]));
									}
								}

							}
							startActivity(intent);
						}
					});
					break;
				case 3:// 技师
					norImg = itemV.findViewById(R.id.userImg);
					tv_username = itemV.findViewById(R.id.tv_username);
					ly_tag1 = itemV.findViewById(R.id.ly_tag1);
					ly_tag2 = itemV.findViewById(R.id.ly_tag2);

					ly_tag1.setVisibility(View.GONE);
					ly_tag2.setVisibility(View.GONE);
					norImg.setVisibility(View.GONE);
					tv_username.setVisibility(View.GONE);
					tv_replys.setVisibility(View.GONE);

					itemV.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Intent intent = new Intent(getActivity(),
									ShopNurseHome.class);
							String st_target_ids = JSONUtil.getString(jo,
									"st_target_id");
							if (st_target_ids != null) {
								if (st_target_ids.indexOf(",") != -1) {
									String[] ids = st_target_ids.split(",");
									// Same "shop,nurse" split as product rows.
									if (ids != null && ids.length == 2) {
										intent.putExtra("SHOP_ID",
												Integer.parseInt(ids[0]));
										intent.putExtra("NURSE_ID",
												Integer.parseInt(ids[1]));
									}
								}

							}
							startActivity(intent);
						}
					});
					break;
				case 4:// 项目
					norImg = itemV.findViewById(R.id.userImg);
					tv_username = itemV.findViewById(R.id.tv_username);
					ly_tag1 = itemV.findViewById(R.id.ly_tag1);
					ly_tag2 = itemV.findViewById(R.id.ly_tag2);

					ly_tag1.setVisibility(View.GONE);
					ly_tag2.setVisibility(View.GONE);
					norImg.setVisibility(View.GONE);
					tv_username.setVisibility(View.GONE);
					tv_replys.setVisibility(View.GONE);

					itemV.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Intent intent = new Intent(getActivity(),
									ShopCardHome.class);
							String st_target_ids = JSONUtil.getString(jo,
									"st_target_id");
							if (st_target_ids != null) {
								if (st_target_ids.indexOf(",") != -1) {
									String[] ids = st_target_ids.split(",");
									// Same "shop,card" split as product rows.
									if (ids != null && ids.length == 2) {
										intent.putExtra("SHOP_ID",
												Integer.parseInt(ids[0]));
										intent.putExtra("CARD_ID",
												Integer.parseInt(ids[1]));
									}
								}

							}
							startActivity(intent);
						}
					});
					break;
				case 5:// 帖子
					norImg = itemV.findViewById(R.id.userImg);
					tv_username = itemV.findViewById(R.id.tv_username);
					ly_tag1 = itemV.findViewById(R.id.ly_tag1);
					ly_tag2 = itemV.findViewById(R.id.ly_tag2);

					ly_tag1.setVisibility(View.VISIBLE);
					ly_tag2.setVisibility(View.VISIBLE);
					norImg.setVisibility(View.VISIBLE);
					tv_username.setVisibility(View.VISIBLE);
					tv_replys.setVisibility(View.VISIBLE);

					String avatar = JSONUtil.getString(jo, "author_img_url");
					// Only post rows show the author's avatar and name; tapping the avatar opens
					// the author's page by user key.
					ViewUtil.bindView(norImg, avatar, "USER_IMG_TYPE");
					String st_author = JSONUtil.getString(jo, "st_author");
					ViewUtil.bindView(tv_username, st_author);
					norImg.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View view) {
							Intent intent = new Intent(getActivity(),
									ForumUsr.class);
							intent.putExtra("USER_KEY",
									JSONUtil.getString(jo, "author_user_key"));
							startActivity(intent);
						}
					});
					itemV.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Intent intent = new Intent(getActivity(),
									PostDetail.class);
							// For a post row st_target_id is the post id.
							int post_id = JSONUtil.getInt(jo, "st_target_id");
							intent.putExtra("POST_ID", post_id);
							startActivity(intent);
						}
					});
					break;
				}
				return o;
			}
		});

		final OnClickListener clickListener = new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (arg0.getId() == R.id.ly_theme) {
					Activity parentact = getActivity().getParent();
					// Forwards to the hosting MainActivity as if ly_surround were clicked; does
					// nothing under any other parent.
					if (parentact != null && parentact instanceof MainActivity) {
						((MainActivity) parentact).onMyClick(R.id.ly_surround);
					}
				} else if (arg0.getId() == R.id.ly_shop) {
					// ShopActivity opens only when Utils.checkIsAnyOneUsr returns false.
					if (!Utils.checkIsAnyOneUsr(getActivity())) {
						Intent intent = new Intent(getActivity(),
								ShopActivity.class);
						startActivity(intent);
					}
				}
			}
		};
		head.findViewById(R.id.ly_theme).setOnClickListener(clickListener);
		head.findViewById(R.id.ly_shop).setOnClickListener(clickListener);

	}

	@Override
	public void firstCall() {

		// Loads the first page only when the list is still empty, so repeated calls do not reload
		// it.
		if (adapter.isEmpty()) {
			super.first();
		}
	}

	@Override
	public JsonAdapter getAdapter() {
		// Bare adapter; its layout, URL and fields are set later in bindListItem.
		return new JsonAdapter(getActivity());
	}

	@Override
	public void refresh() {
		// Reloads the list, tag grid, banners and user counts, and re-arms the shortened theme
		// grid.
		firstTag = true;
		super.refresh();
		gridAdapter.refresh();
		adapterguide.first(viewPager, indicator);
		Map<String, Object> par = UserDataUtils.getPar();
		DhNet dhNet = getDhNet(
				ConstUrl.get("/forum/user/counts", ConstUrl.TYPE.Forum), par);
		dhNet.doPost(new NetCallBack(getActivity()) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				super.doInUI(response, transfer);
				if (response.isSuccess()) {
					JSONObject jo = response.jSONObj();
					tv_tag.setText(Html.fromHtml("<font color='#EF0799'>"
							+ Utils.dealKCount(JSONUtil.getInt(jo,
									"expert_user_size"))
							+ "</font>位达人"));
					tv_tagbt.setText(Html.fromHtml("<font color='#EF0799'>"
							+ Utils.dealKCount(JSONUtil.getInt(jo,
									"forum_user_size"))
							+ "</font>位丽人"));

				}
			}
		});
	}

	private MyViewPager viewPager;

	private CirclePageIndicator indicator;

	private GuidePageAdapter adapterguide;

	/**
	 * Banner page views, created by the GuidePageAdapter constructor and refilled on each
	 * successful banner load.
	 */
	private ArrayList<View> pageViews;

	/**
	 * Pages are prebuilt views kept in pageViews: instantiateItem attaches the stored view and
	 * destroyItem detaches it. A Timer posts a message every 5 seconds to mHandler, which advances
	 * the page on the thread that created the adapter.
	 */
	class GuidePageAdapter extends PagerAdapter {
		TimerTask mTask;
		Timer mTimer;
		boolean isTaskRun;
		private ViewPager viewPager;

		@SuppressLint("HandlerLeak")
		Handler mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Example with 3 banners: pageIndex goes 0, 1, 2, then 3, which setCurrentItem
				// wraps to 0.
				pageIndex++;
				setCurrentItem();
			}

		};
		/**
		 * Also set from onPageSelected, so auto-advance continues from the page the user chose.
		 */
		int pageIndex = 0;

		@Override
		public int getCount() {
			return pageViews.size();
		}

		public GuidePageAdapter() {
			pageViews = new ArrayList<View>();
		}

		public void first(final ViewPager viewPager,
				final CirclePageIndicator indicator) {
			this.viewPager = viewPager;

			String url = ConstUrl.get("/forum/theme/banner",
					ConstUrl.TYPE.Forum);
			Map<String, Object> map = BaseFrament.getPar();
			DhNet dhNet = getDhNet(url, map);
			dhNet.doPost(new NetCallBack(getActivity()) {

				@Override
				public void doInUI(Response response, Integer transfer) {
					if (response.isSuccess()) {
						// Keeps response.total pages on each side attached, so banner views are
						// not torn down while swiping.
						viewPager.setOffscreenPageLimit(response.total);

						JSONArray array = response.jSONArray();
						// pageViews is refilled in place; setAdapter below makes the pager pick up
						// the new list, since getItemPosition keeps default positions.
						if (pageViews != null) {
							pageViews.clear();
						}
						for (int i = 0; i < array.length(); i++) {
							final JSONObject jo = JSONUtil
									.getJSONObjectAt(array, i);
							View viewTmp = getActivity().getLayoutInflater()
									.inflate(R.layout.img_banner, null);
							ViewUtil.bindView(
									viewTmp.findViewById(R.id.bannerImg),
									JSONUtil.getString(jo, "img_url"),
									"BANNER_IMG_TYPE");
							// Each banner's type, target and preview fields are captured for
							// Utils.dealBannerClick.
							final int activity_type = JSONUtil.getInt(jo,
									"banner_type");
							final String activity_target = JSONUtil.getString(
									jo, "banner_target");

							final String pre_title = JSONUtil.getString(jo,
									"pre_title");
							final String theme_name = JSONUtil.getString(jo,
									"pre_theme_name");
							final String theme_img_url = JSONUtil.getString(jo,
									"pre_theme_img_url");
							viewTmp.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View arg0) {
									LogUtils.log("click" + String.valueOf(jo));
									Utils.dealBannerClick(getActivity(),
											activity_type, activity_target,
											pre_title, theme_name,
											theme_img_url);

								}
							});
							pageViews.add(viewTmp);
						}
						indicator
								.setOnPageChangeListener(new OnPageChangeListener() {

									@Override
									public void onPageSelected(int position) {
										pageIndex = position;

									}

									@Override
									public void onPageScrolled(int arg0,
											float arg1, int arg2) {
									}

									@Override
									public void onPageScrollStateChanged(
											int state) {
										System.out.println("state:" + state);
										// When the pager settles and no timer is marked running, it
										// snaps to pageIndex and starts the auto-advance.
										if (state == ViewPager.SCROLL_STATE_IDLE && !isTaskRun) {
											setCurrentItem();
											startTask();
										} else if (state == ViewPager.SCROLL_STATE_DRAGGING && isTaskRun) {
										}
									}

								});
						// adapterguide is assigned before first is called, so this sets this
						// adapter.
						viewPager.setAdapter(adapterguide);
						indicator.setViewPager(viewPager);

						// Does nothing if a timer already exists, so repeated refreshes do not
						// stack timers.
						startTask();
					}
				}
			});

		}

		/**
		 * First tick after 5 seconds, then every 5 seconds; isTaskRun marks the timer as running.
		 */
		public void startTask() {
			if (mTimer == null) {
				isTaskRun = true;
				mTimer = new Timer();
				mTask = new TimerTask() {

					@Override
					public void run() {
						mHandler.sendEmptyMessage(0);
					}

				};
				mTimer.schedule(mTask, 5000, 5000);

			}
		}

		/**
		 * Wraps pageIndex to 0 once it passes the last page; with no pages it stays 0.
		 */
		public void setCurrentItem() {
			if (pageIndex >= pageViews.size()) {
				pageIndex = 0;
			}
			viewPager.setCurrentItem(pageIndex, true);
		}

		public void stopTask() {
			// mTimer stays non-null after cancel, so a later startTask creates no new timer.
			isTaskRun = false;
			if (mTimer != null) {
				mTimer.cancel();
			}
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			// The default keeps existing positions, so notifyDataSetChanged alone does not rebuild
			// pages.
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View view, int position, Object arg2) {
			// Skips positions past the end of the current list.
			if (position <= pageViews.size() - 1) {
				((ViewPager) view).removeView((pageViews.get(position)));
			}
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			// The view itself is returned as the page key, matching the identity check in
			// isViewFromObject.
			View view = pageViews.get(arg1);
			((ViewPager) arg0).addView(view);
			return pageViews.get(arg1);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, and restoreState ignores what it receives.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}

	}
}
