/*
 * Shows a discovery screen whose content sits entirely in a header view above a pull-to-refresh
 * list whose adapter has no rows. The header wires taps to a code scanner and to other screens. On
 * create and on each pull-to-refresh, it posts a request for the first-level forum tag list. Each
 * successful response clears the tag container, then measures tag names with a Paint and flows
 * them into horizontal rows, starting a new row when the next tag would not fit. Tapping a tag
 * opens a tag screen with that tag's id and name.
 */
package cn.oblevio.o2o;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.constant.ConstUrl.TYPE;
import cn.oblevio.o2o.utils.UserDataUtils;
import cn.oblevio.o2o.utils.Utils;

import com.mark.utils.MyBaiDuUtils;
import com.zxing.android.CaptureActivity;

import java.util.Map;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainSur extends BaseActivity {
	private XListView xlist;
	private View head;
	/**
	 * Guards the tag layout in the response callback; while true, each successful response
	 * rebuilds the rows.
	 */
	private boolean isFristTime = true;
	/**
	 * 所有tag的垂直容器
	 */
	LinearLayout container;

	/**
	 * Also subtracted from the remaining width after each tag, so the width budget matches the
	 * right margin set in linearParams.
	 */
	final int itemMargins = 20;// 标签之间的横向间距
	final int lineMargins = 20;// tag标签之间的纵向间距

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		xlist = (XListView) getLayoutInflater().inflate(R.layout.xlistview,
				null);
		setContentView(xlist);
		head = getLayoutInflater().inflate(R.layout.activity_sur1, null);

		container = (LinearLayout) head.findViewById(R.id.sur_shop);
		// The header is added before setAdapter, which older Android versions require for header
		// views.
		xlist.addHeaderView(head);
		// initHead both wires the header listeners and starts the tag request, so it runs here and
		// again on every refresh.
		initHead(xlist);

		// Loading more is turned off because the adapter never has rows to page.
		xlist.setPullLoadEnable(false, "");
		xlist.setXListViewListener(new IXListViewListener() {

			@Override
			public void onRefresh() {
				// The response callback calls stopRefresh, which ends the pull animation whether
				// or not the request succeeded.
				initHead(xlist);
			}

			@Override
			public void onLoadMore() {

			}
		});
		// With getCount returning 0 the list displays only the header view.
		xlist.setAdapter(new BaseAdapter() {

			@Override
			public View getView(int arg0, View arg1, ViewGroup arg2) {
				return null;
			}

			@Override
			public long getItemId(int arg0) {
				return 0;
			}

			@Override
			public Object getItem(int arg0) {
				return null;
			}

			@Override
			public int getCount() {
				return 0;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {	
		super.onPause();		
	}

	private void initHead(XListView listView) {
		setTitle("发现");
		// 扫描二维码
		head.findViewById(R.id.tab_indicator).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent startScan = new Intent(getApplicationContext(),
								CaptureActivity.class);
						// Request code 500; the result reaches Utils.dealNurseCodeResult through
						// onActivityResult.
						startActivityForResult(startScan, 500);
						MyBaiDuUtils.reflesh();
					}
				});

		head.findViewById(R.id.sur_liren).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(),
								SurNurseActivity.class);
						startActivity(intent);
						MyBaiDuUtils.reflesh();
					}
				});
		head.findViewById(R.id.ly_erweima).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(),
								SurShopActivity.class);
						startActivity(intent);
						MyBaiDuUtils.reflesh();
					}
				});

		head.findViewById(R.id.myFrameContent).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(),
								SurLirenActivity.class);
						startActivity(intent);
						MyBaiDuUtils.reflesh();
					}
				});

		// A View keeps one click listener, so this replaces the one set on the same view earlier
		// in this method; both open SurNurseActivity.
		head.findViewById(R.id.sur_liren).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(),
								SurNurseActivity.class);
						startActivity(intent);
						MyBaiDuUtils.reflesh();
					}
				});

		// The tag request is started last, after all header listeners are in place.
		initNurTag();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded, including the one for scan request code 500.
		Utils.dealNurseCodeResult(this, requestCode, resultCode, data);
	}

	private void initNurTag() {
		dip2px(getApplicationContext(), 30);
		Map<String, Object> par = UserDataUtils.getPar();
		DhNet dhNet = getDhNet();
		dhNet.setUrl(ConstUrl.get("/forum/tags/first/list", TYPE.Forum));
		dhNet.setParams(par);
		dhNet.doPostInDialog(new NetCallBack(this) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				super.doInUI(response, transfer);
				synchronized (this) {
					// Clearing first makes a refresh replace the old rows instead of appending to
					// them.
					container.removeAllViews();
					if (xlist != null)
						xlist.stopRefresh();
					if (response.isSuccess()) {
						JSONArray array = response.jSONArray();
						if (isFristTime) {
							// container所在的窗口宽度（包括外边界）-容器的左右padding值就是剩余可使用的宽度。
							int remainWidth = container.getMeasuredWidth()
									- container.getPaddingRight()
									- container.getPaddingLeft();

							float tempWidth;// 标签尺寸经尺寸测量得到的总宽度值
							// 初始化
							LayoutInflater inflater = getLayoutInflater();
							// 规范标签文本的宽度
							Paint paint = new Paint();
							// 为了做测量：
							TextView tempIndextextview = (TextView) inflater
									.inflate(R.layout.sur_tag_index, null);
							// The horizontal compound padding of a template view inflated from the
							// same layout is added to each measured text width, so tempWidth
							// approximates a tag's full on-screen width.
							int itemPadding = tempIndextextview
									.getCompoundPaddingLeft()
									+ tempIndextextview
											.getCompoundPaddingRight();
							LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT);
							// 给TextView设置右边距
							linearParams.setMargins(0, 0, itemMargins, 0);

							// Using the template's text size makes measureText match the rendered
							// tag text.
							paint.setTextSize(tempIndextextview.getTextSize());
							LinearLayout tempHorizontaLinearLayout = new LinearLayout(
									getBaseActivity());
							// 设置LinearLayout的布局属性为“填充父容器”-“包裹内容”
							tempHorizontaLinearLayout
									.setLayoutParams(new LinearLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));
							tempHorizontaLinearLayout.setOrientation(
									LinearLayout.HORIZONTAL);
							// The first row is added with the fill-width params set just above, so
							// it has no top margin.
							container.addView(tempHorizontaLinearLayout);
							// Every row after the first gets this top gap. The first row has none.
							// 新行的布局属性，顶部留出行间距
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.WRAP_CONTENT);
							params.setMargins(0, lineMargins, 0, 0);
							// 为标签文本设定宽度
							for (int i = 0; i < array.length(); i++) {
								JSONObject jo = JSONUtil
										.getJSONObjectAt(array, i);
								String tagString = JSONUtil
										.getString(jo, "tag_name");
								tempWidth = paint.measureText(tagString)
										+ itemPadding;
								// Example with usable width 500 and itemMargins 20: tag A of width
								// 180 fits and leaves 500-180-20=300; tag B of width 290 fits and
								// leaves -10; tag C of width 50 fails -10>50, so it opens a new
								// row with the budget reset to 500 and leaves 430. The strict
								// comparison sends a tag that exactly fills the space to a new
								// row.
								if (remainWidth > tempWidth) {
									// 空间足够
									addItemView(inflater,
											tempHorizontaLinearLayout,
											linearParams, tagString, jo);
								} else {
									// 本行添加完毕
									resetTextViewMarginsRight(tempHorizontaLinearLayout);

									// 放在下一行
									tempHorizontaLinearLayout = new LinearLayout(
											getBaseActivity());
									tempHorizontaLinearLayout.setLayoutParams(params);
									tempHorizontaLinearLayout
											.setOrientation(LinearLayout.HORIZONTAL);
									addItemView(inflater, tempHorizontaLinearLayout,
											linearParams, tagString, jo);
									container.addView(tempHorizontaLinearLayout);
									// The reset happens after the tag is added, and the
									// subtraction below still charges that tag's width against the
									// new row.
									remainWidth = container.getMeasuredWidth()
											- container.getPaddingRight()
											- container.getPaddingLeft();
								}
								// Adding 0.5 before the int cast rounds a positive remainder to
								// the nearest pixel.
								remainWidth = (int) (remainWidth - tempWidth + 0.5f)
										- itemMargins;
							}
							// 举例说明：最后一行的tag的横向位置，未达到理论上的“包裹内容”－“包裹内容”的横向尺寸
							resetTextViewMarginsRight(tempHorizontaLinearLayout);
						}
					}
				}
			}
		});

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	private void resetTextViewMarginsRight(ViewGroup tempHorizontaLinearLayout) {
		// On an empty row the index is -1, for which getChildAt returns null.
		TextView tempTextView = (TextView) tempHorizontaLinearLayout
				.getChildAt(tempHorizontaLinearLayout.getChildCount() - 1);
		// 空行没有可调整的标签
		if (tempTextView == null)
			return;
		tempTextView
				.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onCreateMenu(MenuItems menuItems) {
	}

	/**
	 * 添加标签的方法
	 */
	private void addItemView(LayoutInflater inflater, ViewGroup tempViewGrop,
			LinearLayout.LayoutParams linearParams, String tagString,
			final JSONObject jo) {
		// All tags share the one linearParams instance passed to addView.
		// resetTextViewMarginsRight gives the last tag a fresh instance, so the other tags keep
		// their margin.
		TextView tempTextView = (TextView) inflater.inflate(
				R.layout.sur_tag_index, null);
		tempTextView.setText(tagString);
		tempTextView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						SurTagActivity.class);
				// Besides the id and name, TAG_SHOW and TAG_FRORM_HOME are both sent as false.
				intent.putExtra("TAG_ID", JSONUtil.getInt(jo, "tag_id"));
				intent.putExtra("TAG_NAME", JSONUtil.getString(jo, "tag_name"));
				intent.putExtra("TAG_SHOW", false);
				intent.putExtra("TAG_FRORM_HOME", false);
				startActivity(intent);
			}
		});
		tempViewGrop.addView(tempTextView, linearParams);
	}
}
