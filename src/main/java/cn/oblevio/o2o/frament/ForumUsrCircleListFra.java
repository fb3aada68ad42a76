/*
 * Shows the user's forum circles (themes) as one long list, with themes the user used in the last
 * week moved to the front and a final row that opens the screen for adding a circle. bindListItem
 * points the adapter at the theme list endpoint and maps JSON fields to row views. Each response
 * passes through a data builder that reorders rows with sortJsonArrayByUsed and appends an isLast
 * marker object. Refreshes come from three places: the ev_main_forum_reflesh event, onResume when
 * another screen has set the back-refresh flag, and the first load in afterOnCreate. The static
 * instance lets other code set that flag without holding a reference.
 */
package cn.oblevio.o2o.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.oblevio.o2o.ForumAdd;
import cn.oblevio.o2o.ForumDetail;
import cn.oblevio.o2o.R;
import cn.oblevio.o2o.adapter.FieldMap;
import cn.oblevio.o2o.adapter.JsonAdapter;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.utils.DateUsedSorted;
import cn.oblevio.o2o.utils.UsedUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.maxwin.view.XListView;

import net.duohuo.dhroid.eventbus.EventInjectUtil;
import net.duohuo.dhroid.eventbus.ann.OnEvent;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForumUsrCircleListFra extends JsonListFrament {
	/**
	 * When true, the next onResume reloads the list once and then clears this flag.
	 */
	private boolean backRefleshEnable;
	/**
	 * Size of the recently-used group from the last sort; listFollowCount holds the size of the
	 * rest.
	 */
	private int listPreCount;
	private int listFollowCount;
	/**
	 * Set to the newest fragment in onCreate, so getInstance returns null until one has been
	 * created.
	 */
	private static ForumUsrCircleListFra instance;

	public static ForumUsrCircleListFra getInstance() {
		return instance;
	}

	public boolean isBackRefleshEnable() {
		return backRefleshEnable;
	}

	public void setBackRefleshEnable(boolean backRefleshEnable) {
		this.backRefleshEnable = backRefleshEnable;
	}

	/**
	 * Does nothing when no fragment has been created yet, so the flag is simply lost in that case.
	 */
	public static void setBackEnable(boolean backReflesh) {
		ForumUsrCircleListFra fra = getInstance();
		if (fra != null) {
			fra.setBackRefleshEnable(backReflesh);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// Registers the @OnEvent methods; onDestroy unregisters them, so events only arrive
		// between the two.
		EventInjectUtil.inject(this);
	}

	@Override
	protected void beforeOnCreate(Bundle savedInstanceState) {
		super.beforeOnCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventInjectUtil.unInject(this);
	}

	@Override
	protected void bindListItem(final JsonAdapter adapter, XListView listView) {
		super.bindListItem(adapter, listView);
		adapter.setDataBulider(new JsonAdapter.DataBulider() {
			@Override
			public JSONArray onDate(Response response) {
				return onDeal(response);
			}

		});

		adapter.setmResource(R.layout.forum_user_circle_litem1);

		adapter.seturl(ConstUrl.get("/forum/theme/list2", ConstUrl.TYPE.Forum));

		// The third argument names a display mode for the value; TYPE_COUNT is used for all four
		// counters.
		adapter.addField("img_url", R.id.connerImg, "Default");
		adapter.addField("follow_count", R.id.tv_add, "TYPE_COUNT");
		adapter.addField("topic_count", R.id.tv_topic, "TYPE_COUNT");
		adapter.addField("essence_count", R.id.tv_big, "TYPE_COUNT");
		adapter.addField("expert_count", R.id.tv_daren, "TYPE_COUNT");
		adapter.addField("intro", R.id.tv_desc);

		// The fix callback runs per row and, besides returning the theme name unchanged, wires the
		// row clicks and swaps in the add-more view for the marker row.
		adapter.addField(new FieldMap("theme_name", R.id.tv_name) {
			@Override
			public Object fix(View itemV, Integer position, Object o,
					final Object  jobj) {
				itemV.findViewById(R.id.tv_item).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent=new Intent(getActivity(), ForumDetail.class);
		    			intent.putExtra("THEME_ID", JSONUtil.getInt((JSONObject)jobj, "theme_id"));
		    			startActivity(intent);	
					}
				});
				// Only the object appended by the data builder carries isLast; real rows read it
				// as false and show the normal theme item.
				boolean isLast=JSONUtil.getBoolean((JSONObject)jobj,"isLast");
				final View addMore=itemV.findViewById(R.id.addMore);
				View  tv_item=itemV.findViewById(R.id.tv_item);
				if(isLast){
					addMore.setVisibility(View.VISIBLE);
					tv_item.setVisibility(View.GONE);
					addMore.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							Intent intent=new Intent(getActivity(), ForumAdd.class);
							// Started from the host activity with request code 100, so the result
							// goes to the activity's onActivityResult, not to this fragment's.
							getActivity().startActivityForResult(intent, 100);
						}
					});
				}else{
					addMore.setVisibility(View.GONE);
					tv_item.setVisibility(View.VISIBLE);
				}
				return o;
			}
		});

		// So large that the list arrives as one page; JsonListFrament.callBack only enables
		// pull-to-load-more when a response holds exactly this many rows.
		adapter.setPageSize(99999);
		// Same reordering as onDeal, plus an extra marker object put after the sorted rows so the
		// list ends with the add-circle row. On a failed response null is returned and no marker
		// is added.
		adapter.setDataBulider(new JsonAdapter.DataBulider() {
			@Override
			public JSONArray onDate(Response response) {
				JSONArray array = null;
				if (response.isSuccess()) {
					JSONArray rows = response.jSONArray();
					UsedUtils.init();
					array = sortJsonArrayByUsed(rows);
					JSONObject jo=new JSONObject();
					JSONUtil.put(jo, "isLast", true);
					array.put(jo);
				}
				return array;
			}
		});

	}
	
	@OnEvent(name = "ev_main_forum_reflesh", ui = true)
	public boolean onEvenReflesh() {
		refresh();
		return false;
	}

	@Override
	public void onResume() {
		// Checked before super.onResume so the reload starts as the screen comes back, and cleared
		// so it happens only once per request.
		if (backRefleshEnable) {
			refresh();
			this.backRefleshEnable = false;
		}
		super.onResume();
	}

	@Override
	protected void afterOnCreate(Bundle savedInstanceState) {
		super.afterOnCreate(savedInstanceState);
		onCreate1(savedInstanceState);
		adapter.first();
	}

	protected void onCreate1(Bundle savedInstanceState) {
		setContentView(0);
	}

	/**
	 * Returns the reordered rows for a successful response, or null when the response failed.
	 */
	public JSONArray onDeal(Response response) {
		JSONArray array = null;
		if (response.isSuccess()) {
			UsedUtils.init();
			array = sortJsonArrayByUsed(response.jSONArray());
		}
		return array;
	}

	// Themes used within the last 7 days come first, the rest follow in original order
	protected JSONArray sortJsonArrayByUsed(JSONArray mJSONArray) {
		List<JSONObject> listpre = new ArrayList<JSONObject>();
		List<JSONObject> listfollow = new ArrayList<JSONObject>();

		// The stored last-use dates must match this pattern; a date that fails to parse throws and
		// the item is caught below.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date datenow = new Date();
		for (int i = 0; i < mJSONArray.length(); i++) {
			JSONObject jsonObj = JSONUtil.getJSONObjectAt(mJSONArray, i);

			try {
				int theme_id = JSONUtil.getInt(jsonObj, "theme_id");
				// A null date means the theme has no recorded use, so it goes to the back group.
				String datetmp = DateUsedSorted.getDate(theme_id);
				if (datetmp != null) {
					Date dateold;
					dateold = df.parse(datetmp);

					// Integer division truncates to whole days, so anything under 8 days counts:
					// used 7 days 23 hours ago gives 7 and goes first, 8 days ago gives 8 and goes
					// after. A date in the future gives a negative value and also goes first.
					if ((datenow.getTime() - dateold.getTime()) / (1000 * 60 * 60 * 24) <= 7) {
						listpre.add(jsonObj);
					} else {
						listfollow.add(jsonObj);
					}
				} else {
					listfollow.add(jsonObj);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Both groups keep the order in which the server sent them, so the sort is stable within
		// each group.
		JSONArray sorted = new JSONArray();
		for (int i = 0; i < listpre.size(); i++) {
			JSONObject jsonObj = listpre.get(i);
			sorted.put(jsonObj);
		}

		for (int i = 0; i < listfollow.size(); i++) {
			JSONObject jsonObj = listfollow.get(i);
			sorted.put(jsonObj);
		}
		this.listPreCount = listpre.size();
		this.listFollowCount = listfollow.size();

		return sorted;
	}

}
