/*
 * Lists stored shop comment entries for the shop whose id arrives in the SHOP_ID extra. Each row
 * shows the staff member, date, content, a record line that opens the order detail screen, and a
 * reply view bound to the shop and order. Tapping a row stores that row's reply view and opens a
 * shared chat popup for the entry. Sending from the popup appends the reply to that view and saves
 * it locally with a shop message summary row. It then posts the reply to the server and toasts the
 * outcome.
 */
package cn.oblevio.o2o;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;

import cn.oblevio.o2o.adapter.NormalAdapter;
import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.constant.ConstUrl.TYPE;
import cn.oblevio.o2o.entity.ShopMsgComReplyEntiy;
import cn.oblevio.o2o.entity.ShopMsgCommentEntiy;
import cn.oblevio.o2o.entity.ShopMsgListEntiy;
import cn.oblevio.o2o.utils.DbHelper;
import cn.oblevio.o2o.utils.SelDialogUtils;
import cn.oblevio.o2o.utils.UserDataUtils;
import cn.oblevio.o2o.view.MyReplyView;
import cn.oblevio.o2o.view.PopChatView;
import cn.oblevio.o2o.view.PopChatView.ChatViewCallBack;

import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import me.maxwin.view.XListView;

import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.Response;
import net.duohuo.dhroid.util.ViewUtil;

public class MsgShopCommentBak extends BeanListActivity<ShopMsgCommentEntiy> {
	/**
	 * Read in bindListItem; when it is absent the filter uses shop id 0.
	 */
	public final static String SHOP_ID = "SHOP_ID";
	private PopChatView popChatView;
	private MyReplyView reply;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The event is fired before super.onCreate runs.
		App.fireEvent("ev_clear_notify", "店铺消息");
		super.onCreate(savedInstanceState);
		setContentView(0);
		setTitle("店铺评价");

		// One popup serves all rows; the entry passed to show comes back as jo in send.
		popChatView = new PopChatView<ShopMsgCommentEntiy>(this,
				new ChatViewCallBack<ShopMsgCommentEntiy>() {

					@Override
					public void send(CharSequence s, final ShopMsgCommentEntiy jo) {

						// reply is the tapped row's reply view, set when its popup opens.
						if (reply != null) {
							// The reply goes from the local user to the entry's staff member and
							// carries the entry's order, shop and comment ids.
							ShopMsgComReplyEntiy obj = new ShopMsgComReplyEntiy();
							obj.setLocalUser(UserDataUtils.getInstance()
									.getUser_key());
							obj.setOrder_id(jo.getOrder_id());
							obj.setShop_id(jo.getShop_id());
							obj.setComment_id(jo.getComment_id());
							obj.setContent(s.toString());
							// The same local-time string is copied into the summary row below.
							obj.setDate(new SimpleDateFormat(
									"yyyy-MM-dd HH:mm:ss").format(new Date()));
							obj.setTo_user_key("" + jo.getStaff_id());
							obj.setTo_user_name(jo.getStaff_name());
							obj.setUser_key(UserDataUtils.getInstance()
									.getUser_key());
							obj.setUser_name(UserDataUtils.getInstance()
									.getUser_name());

							// The reply is shown and saved before the request is sent, so it stays
							// visible even when the post fails.
							reply.addItem(obj);

							DbHelper.save(obj);
							// Type 1 summary row; its where clause matches on type, shop_id and
							// localUser only, not on comment or order.
							ShopMsgListEntiy shopList = new ShopMsgListEntiy();
							shopList.setType(1);
							shopList.setShop_id(obj.getShop_id());
							shopList.setLocalUser(UserDataUtils.getInstance()
									.getUser_key());
							shopList.setContent(obj.getContent());
							shopList.setDate(obj.getDate());
							shopList.setShop_name(null);
							shopList.setStaff_name(jo.getStaff_name());
							shopList.setUser_key(jo.getStaff_id() + "");
							shopList.setComment_id(jo.getComment_id());
							shopList.setOrder_id(jo.getOrder_id());

							shopList.setUrl(jo.getHead_url());

							DbHelper.saveOrUdate(
									shopList,
									WhereBuilder
											.b()
											.and("type",
													"=",
													shopList.getType())
											.and("shop_id", "=",
													shopList.getShop_id())
											.and("localUser",
													"=",
													shopList.getLocalUser()));
					

							// The base parameters come from UserDataUtils.getPar, and the reply
							// fields are added to them.
							Map<String, Object> par = UserDataUtils.getPar();
							par.put("to_user_id", jo.getStaff_id());
							par.put("comment_id", jo.getComment_id());
							par.put("shop_id", jo.getShop_id());
							par.put("order_id", jo.getOrder_id());
							par.put("user_id", UserDataUtils.getInstance()
									.getUser_id());
							par.put("user_name", obj.getUser_name());
							par.put("content", obj.getContent());

							DhNet dhNet = getDhNet();
							dhNet.setUrl(ConstUrl.get(
									"/comment/reply/message", TYPE.Meiron));
							dhNet.setParams(par);
							dhNet.doPostInDialog(new NetCallBack(
									getBaseActivity()) {

								@Override
								public void doInUI(Response response,
										Integer transfer) {
									// Success and failure only produce a toast; the local saves
									// above are kept either way.
									if (response.isSuccess()) {
										BaseActivity.toast("回复成功");
									} else {
										BaseActivity.toast("回复失败");
									}
								}

							});
						}

					}

					// Switches the face button icon according to whether the keyboard is showing.
					public void onTogle(boolean isKeyBord, View btn_face) {
						if (isKeyBord) {
							btn_face.setBackgroundResource(R.drawable.icon_themelist3);
						} else {
							btn_face.setBackgroundResource(R.drawable.icon_themelist1);
						}
					}
				});
		// Hides the edit_secret field inside this screen's popup.
		popChatView.findViewById(R.id.edit_secret).setVisibility(View.GONE);
	}

	@Override
	protected void bindListItem(NormalAdapter adapter,
			XListView listView) {
		int shop_id = getIntent().getIntExtra(SHOP_ID, 0);
		adapter.setmResource(R.layout.msg_shop_comment_litem);
		// Rows are sorted by date and filtered to the current shop.
		adapter.order("date", true);
		adapter.where("shop_id", "=",shop_id);

	}

	@Override
	public void bindView(View itemV, int position,
			final ShopMsgCommentEntiy jo) {
		ViewUtil.bindView(itemV.findViewById(R.id.ly_right), jo.getStaff_lv());
		ViewUtil.bindView(itemV.findViewById(R.id.tv_isBig), jo.getStaff_name());
		ViewUtil.bindView(itemV.findViewById(R.id.userImg), jo.getDate(), "date");
		ViewUtil.bindView(itemV.findViewById(R.id.btn_cancle), jo.getContent());
		itemV.findViewById(R.id.btn_cancle).setOnLongClickListener(
				new OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {

						new SelDialogUtils().show(
								(Activity) v.getContext(), jo.getContent());
						// Returning false leaves the long press unconsumed.
						return false;
					}
				});
		ViewUtil.bindView(itemV.findViewById(R.id.ly_tag1), jo.getHead_url(),
				"USER_IMG_TYPE");
		ViewUtil.bindView(
				itemV.findViewById(R.id.userImgRight),
				"[记录：" + jo.getItem_name() + " | " + jo.getDate()
						+ " |  经手人：" + jo.getStaff_name() + "]");
		itemV.findViewById(R.id.userImgRight).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent it = new Intent(getActivity(), ShopRecordDetailBak.class);
						it.putExtra("ORDER_ID", jo.getOrder_id());
						it.putExtra("SHOP_ID", jo.getShop_id());
						startActivity(it);
					}
				});
		// Each row's reply view is bound by the entry's shop and order ids.
		final MyReplyView replyView = (MyReplyView) itemV.findViewById(R.id.tv_sendtimeRight);
		replyView.bind(jo.getShop_id(), jo.getOrder_id());
		itemV.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// 单击弹出评论框
				reply = replyView;
				popChatView.show(v, jo, null);
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Calls MyReplyView's static clear when this screen is destroyed.
		MyReplyView.clear();

	}

}
