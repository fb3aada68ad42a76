/*
 * Shows one forum topic: a header filled by a single request to /forum/topic/infoNew, followed by
 * a paged list of its replies that JsonCodeAdapter loads from /forum/topic/reply/list. Tapping a
 * nested reply calls show(), which opens PopChatView and stores the ReplyView that was tapped.
 * PopChatView then calls send(), which posts a reply to that reply and appends it to that same
 * ReplyView on the screen. So show() has to run before send(). Scrolling hides or shows a bottom
 * bar, and the top-right menu item opens PostReply for a result.
 */
package cn.oblevio.o2o;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.oblevio.o2o.adapter.FieldMap;
import cn.oblevio.o2o.adapter.JsonCodeAdapter;
import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.task.PostZhanTask;
import cn.oblevio.o2o.utils.EmoUtils;
import cn.oblevio.o2o.utils.LogUtils;
import cn.oblevio.o2o.utils.UserDataUtils;
import cn.oblevio.o2o.utils.Utils;
import cn.oblevio.o2o.view.DownSelctWindow;
import cn.oblevio.o2o.view.PopChatView;
import cn.oblevio.o2o.view.ReplyView;

import java.util.Map;

import me.maxwin.view.XListView;

import net.duohuo.dhroid.ioc.annotation.InjectView;
import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;
import net.duohuo.dhroid.util.ViewUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also acts as the list's scroll and touch listener and as PopChatView's callback, so send() and
 * onTogle() are called from the popup.
 */
public class PostDetail extends JsonCodeListActivity implements AbsListView.OnScrollListener, View.OnTouchListener,
		PopChatView.ChatViewCallBack<JSONObject> {
	
	@InjectView(id = R.id.get_pic)
	View ly_input;
	private View menuBottom;
	
	/**
	 * Used both as the menu item id and as the request code for PostReply, so onMenuItemClick and
	 * onActivityResult both test against it.
	 */
	private static final int ADD_POST = 100;
	
	/**
	 * Compared with the pitch_staus and img_pitch_status fields to give PostZhanTask.bind its
	 * initial on/off state.
	 */
	protected static final Integer HadZhan = 1;
	/**
	 * Last visible list position, captured when a touch scroll starts and compared once scrolling
	 * goes idle.
	 */
	private int lvIndext;
	public static final String THEME_ID = "THEME_ID";
	public static final String POST_ID = "POST_ID";
	public static final String SORT_CODE = "SORT_CODE";
	private int theme_id;
	/**
	 * Set in onCreate to the screen width minus 100dp; dealImg uses it as the cap for image
	 * widths.
	 */
	private int width;// 图片宽度
	private int sort_code;
	private EmoUtils emoUtils;
	private AlertDialog myDialog;
	private JSONArray array;
	private View ly_pro;
	private View ly_next;
	private DownSelctWindow dw;
	private EditText ed_content;
	private int topic_id;
	private View head;
	private TextView tv_page;

	@Override
	protected void beforeOnCreate(Bundle savedInstanceState) {
		super.beforeOnCreate(savedInstanceState);
		// Each extra defaults to 0 when missing, so a topic_id of 0 is sent as the request
		// parameter.
		theme_id = getIntent().getIntExtra(THEME_ID, 0);
		topic_id = getIntent().getIntExtra(POST_ID, 0);
		// This value is later replaced by 5 in bindListItem.
		sort_code = getIntent().getIntExtra(SORT_CODE, 0);
		UserDataUtils localUser = UserDataUtils.getInstance();
		// Kept so send() can build the local copy of a new reply without reloading.
		my_userkey = localUser.getUser_key();
		my_nickname = localUser.getUser_other_name();

	}
	@Override
	protected void onMenuItemClick(BaseActivity.MenuItem item) {
		super.onMenuItemClick(item);
		if(item.getId()==ADD_POST){
			Intent intent = new Intent(getApplicationContext(), PostReply.class);
			intent.putExtra("POST_ID", topic_id);
			startActivityForResult(intent, ADD_POST);
		}
		;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result of 200 from PostReply calls getAdapter().next(); a cancel or any other
		// code leaves the list unchanged.
		if(requestCode==ADD_POST&&resultCode==200){
			getAdapter().next();
		}
	}
	
	@Override
	protected void onCreateMenu(BaseActivity.MenuItems items) {
		super.onCreateMenu(items);
		items.add(R.drawable.post_collect_n,ADD_POST,BaseActivity.MenuItem.Graty.Right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_detail);
		setTitle("帖子详情");
		// For example, a 1080px screen at density 3 gives 1080 - 300 = 780px.
		width = getScreenWidth(getApplicationContext())
				- dip2px(getApplicationContext(), 100);
		// Passing this as the callback routes typed text to send() and keyboard toggles to
		// onTogle().
		popChatView = new PopChatView<JSONObject>(this, this);
		menuBottom=findViewById(R.id.iv_sel);
		// The bar starts hidden; only onScrollStateChanged brings it back.
		menuBottom.setVisibility(View.GONE);
		tv_page = (TextView) findViewById(R.id.tv_lou);
		findViewById(R.id.tv_zhan_pic).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				getAdapter().refresh(true);
			}
		});
		findViewById(R.id.tv_thanks).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				getAdapter().more(true);
			}
		});
	}

	@Override
	protected void bindListItem(JsonCodeAdapter adapter,XListView listView) {
		super.bindListItem(adapter,listView);
		// The header is inflated without a parent and added before the adapter is configured, so
		// list position 0 is the header and the first reply is position 1.
		head = getLayoutInflater().inflate(
				R.layout.post_detail_head, null);
		listView.addHeaderView(head);
		// Starts the network request for the topic itself; it runs independently of the reply
		// paging.
		initHead(head);
		 // Overrides whatever SORT_CODE the intent carried, and each page holds 4 replies.
		 sort_code = 5;
		 adapter.setPageSize(4);

		adapter.setmResource(R.layout.post_detail_litem);
		adapter.setSortCode(sort_code);
		adapter.seturl(ConstUrl.get("/forum/topic/reply/list", ConstUrl.TYPE.Forum));
		adapter.addparam("topic_id", topic_id);

		adapter.addField("create_date", R.id.userImg, "date");
		// Rebinds the avatar's click listener on every bind, so a recycled row opens ForumUsr for
		// that row's create_by; the value is returned unchanged so it is still displayed.
		adapter.addField(new FieldMap("head_img_url", R.id.ly_tag1, "USER_IMG_TYPE") {
		    @Override
		    public Object fix(View itemV, final Integer position,Object value,Object obj) {
		    	final JSONObject jo = (JSONObject)obj;
		    	itemV.findViewById(R.id.ly_tag1).setOnClickListener(new View.OnClickListener() {
		    		@Override
		    		public void onClick(View v) {
		    			Intent intent = new  Intent(PostDetail.this.getApplicationContext(), ForumUsr.class );
		    			intent.putExtra("USER_KEY", JSONUtil.getString(jo, "create_by"));
		    			PostDetail.this.startActivity(intent);
		    		}
		    	});
		    	return value;
		    }
		});
		 adapter.addField("img_url",R.id.tv_look,"POST_IMG_TYPE");
		adapter.addField("create2_by", R.id.tv_isBig);
		adapter.addField("pitch_count", R.id.imgBorder);
		adapter.addField("reply_count", R.id.ly_cardType11);
		// This fix does all per-row work beyond plain fields: level badges, nested replies, the
		// image, and both pitch buttons.
		adapter.addField(new FieldMap("text", R.id.btn_cancle) {
			@Override
			public Object fix(View itemV, Integer position, Object value,Object obj) {
				JSONObject jo = (JSONObject)obj;
				Integer beautyLV = JSONUtil.getInt(jo, "beauty_level");
				Utils.dealBeautyLv(beautyLV, (LinearLayout) itemV.findViewById(R.id.connerImg));
				Integer forumLV = JSONUtil.getInt(jo, "forum_level");
				Utils.dealForumLv(forumLV, (LinearLayout) itemV.findViewById(R.id.icondaren));
				ReplyView replys = (ReplyView) itemV.findViewById(R.id.tv_cnzhan_pic);
				// Nested replies are keyed by this reply's id; a tap on one goes to show(), which
				// remembers this ReplyView for send().
				replys.bind(JSONUtil.getInt(jo, "id"), JSONUtil.getJSONArray(jo, "reply_replys"),new ReplyView.onItemClick() {
					@Override
					public void click(ReplyView replyView, View view, JSONObject item) {
						PostDetail.this.show(replyView, view, item);
					}
				},null,0);
				// Hides the text view when the text is null, empty or only whitespace.
				if(value!=null&&!value.toString().trim().equals("")){
					itemV.findViewById(R.id.btn_cancle).setVisibility(View.VISIBLE);
				}else{
					itemV.findViewById(R.id.btn_cancle).setVisibility(View.GONE);
				}
				PostDetail.this.dealImg(itemV.findViewById(R.id.tv_look), itemV.findViewById(R.id.tv_user), jo);
				TextView tv_zhan = (TextView) itemV.findViewById(R.id.imgBorder);
				// The reply itself and its image use separate toggles (Reply vs ReplyImg), each
				// with its own status and count fields.
				PostZhanTask.bind(PostDetail.this.getBaseActivity(), tv_zhan, HadZhan == JSONUtil.getInt(
						jo, "pitch_staus"), JSONUtil.getInt(jo, "pitch_count"),
						JSONUtil.getInt(jo, "id"),PostZhanTask.ZhanType.Reply);
				TextView tv_zhan_pic = (TextView) itemV.findViewById(R.id.iv_emoji);
				PostZhanTask.bind(PostDetail.this.getBaseActivity(), tv_zhan_pic, HadZhan == JSONUtil.getInt(
						jo, "img_pitch_status"), JSONUtil.getInt(jo, "Img_pitch_counts"),
						JSONUtil.getInt(jo, "id"),PostZhanTask.ZhanType.ReplyImg);
				return value;
			}
		});

		listView.setOnScrollListener(this);
		listView.setOnTouchListener(this) ;
		adapter.setPcallBack(new JsonCodeAdapter.pageCallBack() {
			@Override
			public void onPage(int pageSize, int total, int cur,
					int curIndex) {
				// Scrolls so the previous page stays in view. For example, with pageSize 4 and cur
				// 3, the index is (3-2)*4 = 4; on cur 1 it is -4, which is clamped to 0.
				tv_page.setText(cur+"/"+total);
				int index = (cur-2)*pageSize;
				if(index<0){
					index=0;
				}
				getListView().setSelection(index);
				LogUtils.log("index="+index);
			}
		});
	}

	/**
	 * Sizes the image's container from img_width/img_height and hides it when there is no img_url.
	 * For example, with density 2, width 520, and an image of 400x300dp: 800px is greater than
	 * 520, so the size becomes 520 x 520*300/400 = 390. A 200x100dp image stays at 400x200px.
	 */
	protected void dealImg(View view, View tv_url, JSONObject jo) {
		String img_url = JSONUtil.getString(jo, "img_url");
		if(!TextUtils.isEmpty(img_url)){
			tv_url.setVisibility(View.VISIBLE);
			img_url = JSONUtil.getString(jo, "img_url");
			Integer img_width = JSONUtil.getInt(jo, "img_width");
			int img_widthtmp;
			Integer img_height = JSONUtil.getInt(jo, "img_height");
			int img_heightmp;
			img_widthtmp = dip2px(getApplicationContext(), img_width.intValue());
			LinearLayout.LayoutParams layoutParams;
			//当图片过大时进行等比例缩放
			if(img_widthtmp>width){
				img_widthtmp=width;
				// The ratio uses the raw dp values, which gives the same proportion as the pixel
				// values; integer division truncates the height.
				img_heightmp = width*img_height.intValue()/img_width.intValue();
				layoutParams = new LinearLayout.LayoutParams(img_widthtmp, img_heightmp);
				tv_url.setLayoutParams(layoutParams);
			}else{
				// In this branch both sides are converted to px; a width of 0 also lands here, so
				// no division happens.
				img_heightmp = dip2px(getApplicationContext(), img_height.intValue());
				layoutParams = new LinearLayout.LayoutParams(img_widthtmp, img_heightmp);
				tv_url.setLayoutParams(layoutParams);
			}
			ViewUtil.bindView(view,img_url, "POST_IMG_TYPE");
		}else{
			tv_url.setVisibility(View.GONE);
		}
	}

	/**
	 * Takes the first element of the response array as the topic and fills the header views from
	 * it.
	 */
	private void initHead(final View head2) {
		Map<String, Object> par = UserDataUtils.getPar();
		par.put("topic_id", topic_id );
		DhNet dhnet = getDhNet(ConstUrl.get("/forum/topic/infoNew", ConstUrl.TYPE.Forum),par);
		dhnet.doPostInDialog(new NetCallBack(this) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				// On failure the message is toasted only when ConstUrl.LOG_ENABLE is set;
				// otherwise the header stays empty.
				if (response.isSuccess()) {
					final JSONObject jo = JSONUtil.getJSONObjectAt(
							response.jSONArray(), 0);
					// 填充头部里的控件
					
					ViewUtil.bindView(head2.findViewById(R.id.ly_tag1), JSONUtil.getString(jo,
							"head_img_url"), "USER_IMG_TYPE");
					head2.findViewById(R.id.ly_tag1).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new  Intent(PostDetail.this.getApplicationContext(), ForumUsr.class );
							intent.putExtra("USER_KEY", JSONUtil.getString(jo, "create_by"));
							PostDetail.this.startActivity(intent);
						}
					});
					ViewUtil.bindView(head2.findViewById(R.id.click_target), JSONUtil.getString(jo,
							"topic_title"));
					ViewUtil.bindView(head2.findViewById(R.id.tv_isBig), JSONUtil.getString(jo,
							"create2_by"));
					ViewUtil.bindView(head2.findViewById(R.id.userImg), JSONUtil.getString(jo,
							"create_date"),"date");
					ViewUtil.bindView(head2.findViewById(R.id.btn_cancle), JSONUtil.getString(jo,
							"content"));
					ViewUtil.bindView(head2.findViewById(R.id.tv_cardType31), JSONUtil.getString(jo,
							"hits"),"TYPE_COUNT");
					// reply_count is bound to two views, tv_date and ly_cardType11.
					ViewUtil.bindView(head2.findViewById(R.id.tv_date), JSONUtil.getString(jo,
							"reply_count"),"TYPE_COUNT");
					ViewUtil.bindView(head2.findViewById(R.id.ly_cardType11), JSONUtil.getString(jo,
							"reply_count"),"TYPE_COUNT");
					ViewUtil.bindView(head2.findViewById(R.id.imgBorder), JSONUtil.getString(jo,
							"pitch_count"),"TYPE_COUNT");
					Integer beautyLV = JSONUtil.getInt(jo, "beauty_level");
					Utils.dealBeautyLv(beautyLV, (LinearLayout) head2.findViewById(R.id.connerImg));
					Integer forumLV = JSONUtil.getInt(jo, "forum_level");
					Utils.dealForumLv(forumLV, (LinearLayout) head2.findViewById(R.id.icondaren));
					TextView tv_zhan = (TextView) head2.findViewById(R.id.imgBorder);
					// Header toggles are keyed by topic_id with the Post and PostImg types, unlike
					// rows, which use id with Reply and ReplyImg.
					PostZhanTask.bind(PostDetail.this.getBaseActivity(), tv_zhan, HadZhan == JSONUtil.getInt(
							jo, "pitch_staus"), JSONUtil.getInt(jo, "pitch_count"),
							JSONUtil.getInt(jo, "topic_id"),PostZhanTask.ZhanType.Post);
					TextView tv_zhan_pic = (TextView) head2.findViewById(R.id.iv_emoji);
					PostZhanTask.bind(PostDetail.this.getBaseActivity(), tv_zhan_pic, HadZhan == JSONUtil.getInt(
							jo, "img_pitch_status"), JSONUtil.getInt(jo, "Img_pitch_counts"),
							JSONUtil.getInt(jo, "topic_id"),PostZhanTask.ZhanType.PostImg);
					PostDetail.this.dealImg(head2.findViewById(R.id.tv_look), head2.findViewById(R.id.tv_user), jo);
				} else {
					if (ConstUrl.LOG_ENABLE) {
						App.toast(response.msg);
					}

				}
			}

		});
	}
	
	/**
	 * Stores replyView after opening the popup; send() reads its reply id and appends to it.
	 */
	public void show(final ReplyView replyView, final View view, final JSONObject jo) {
		popChatView.show(view,jo,JSONUtil.getString(jo, "create2_by"));
		this.replyView = replyView;
	}
	private PopChatView popChatView;
	
	private ReplyView replyView;
	private String my_userkey;
	private String my_nickname;

	/**
	 * Called on every ACTION_DOWN on the list, so touching the list closes the popup.
	 */
	public void hide() {
		popChatView.hide();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears state held by ReplyView and PostZhanTask when the screen goes away.
		ReplyView.clear();
		PostZhanTask.clear();
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// Compares against the position saved at touch start. For example, if touch began with 10
		// visible and the list stops at 14, the bar slides out; stopping at 10 or lower slides it
		// in.
		case SCROLL_STATE_IDLE:
			int lastVisiblePosition = view.getLastVisiblePosition();
			if (lastVisiblePosition > lvIndext) {
				LogUtils.log("菜单收起");
				// The visibility check stops the animation from replaying when the bar is already
				// in the target state.
				if(menuBottom.getVisibility()==View.VISIBLE){
					Animation ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.qzone_slide_out_to_bottom);
					menuBottom.startAnimation(ani);
					
					ani.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
						@Override
						public void onAnimationEnd(Animation animation) {
							// Set to GONE only after the slide-out ends, so the animation is
							// visible.
							menuBottom.setVisibility(View.GONE);
						}
					});
				}
			} else{
				LogUtils.log("菜单弹出");
				if(menuBottom.getVisibility()==View.GONE){
					Animation ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.qzone_slide_in_from_bottom);
					// A GONE view is not drawn, so it is shown before its animation starts.
					menuBottom.setVisibility(View.VISIBLE);
					menuBottom.startAnimation(ani);
					ani.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
						@Override
						public void onAnimationEnd(Animation animation) {
							menuBottom.setVisibility(View.VISIBLE);
						}
					});
				}
			}
			break;
		case SCROLL_STATE_TOUCH_SCROLL:
			// Records the starting point for the idle comparison above.
			lvIndext = view.getLastVisiblePosition();
			break;
		case SCROLL_STATE_FLING:
			break;
		default:
			break;
		}
		
	}
	@Override
	public boolean onTouch(View arg0, MotionEvent ev) {
	    switch (ev.getAction()) {  
        case MotionEvent.ACTION_DOWN:
        	hide();
        	break;
	    }
		// Returning false lets the list keep handling the touch and scrolling.
		return false;
	}
	@Override
	public void send(final CharSequence text, JSONObject jot) {
			// jot is the reply item given to show(); its author becomes to_user, and replyView
			// must already be set by show(), or getReplyId() has nothing to read.
			final String create_by = JSONUtil.getString(jot, "create_by");
			final String create2_by = JSONUtil.getString(jot, "create2_by");
			Map<String, Object> param = UserDataUtils.getPar();
			param.put("text", text.toString());
			param.put("to_user", create_by);
			param.put("reply_id", replyView.getReplyId());
			DhNet dhNet = getDhNet(ConstUrl.get("/forum/topic/reply/reply/add", ConstUrl.TYPE.Forum),param);
			dhNet.doPostInDialog(new NetCallBack(PostDetail.this){
				@Override
				public void doInUI(Response response, Integer transfer) {
					super.doInUI(response, transfer);
					if(response.isSuccess()){
						// Builds a local item with the same keys the server list uses, so the
						// ReplyView can render it without a reload; it shadows the outer jot.
						JSONObject jot = new JSONObject();
						JSONUtil.put(jot, "create_by", PostDetail.this.my_userkey);
						JSONUtil.put(jot, "create2_by", PostDetail.this.my_nickname);
						JSONUtil.put(jot, "to_user", create_by);
						JSONUtil.put(jot, "to_user2", create2_by);
						JSONUtil.put(jot, "text", text.toString());
						PostDetail.this.replyView.addItem(jot);
						// Both notifications redraw the rows so the appended nested reply appears.
						PostDetail.this.adapter.notifyDataSetInvalidated();
						PostDetail.this.adapter.notifyDataSetChanged();
						BaseActivity.toast("回复成功");
					}
				}
			});
	}
	@Override
	public void onTogle(boolean isKeyBord, View btn) {
		// Switches the popup button's icon depending on whether the keyboard is the active input.
		if(isKeyBord){
			btn.setBackgroundResource(R.drawable.icon_themelist3);
		}else{
			btn.setBackgroundResource(R.drawable.icon_themelist1);
		}
	}
}
