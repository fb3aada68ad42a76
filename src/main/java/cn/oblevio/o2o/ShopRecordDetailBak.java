/*
 * Fetches and shows one order's details. onCreate reads the order and shop identifiers from the
 * launching intent and posts them with the user parameters to the order information endpoint. The
 * callback hands the returned JSON to initTop. initTop fills the detail text views, sets the
 * complaint button, and rebuilds ly_top as a vertical status timeline chosen from order_status and
 * the comment count. The extras kept in fields are passed on to ShopComment when the
 * pending-review row is tapped.
 */
package cn.oblevio.o2o;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.utils.UserDataUtils;

import java.util.Map;

import net.duohuo.dhroid.ioc.annotation.InjectView;
import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;
import net.duohuo.dhroid.util.ViewUtil;

import org.json.JSONObject;

public class ShopRecordDetailBak extends BaseActivity{
	@InjectView(id=R.id.ly_top)
	LinearLayout ly_top;
	
	private int order_id; //订单id
	private int shop_id; //商家id
	private String shop_name; //商家名称
	private String card_name; //美容卡名称
	private String staff_name; //员工名称
	private String card_url;  //美容卡图标
	private int tag;  //是否为消费者（0） 或 员工（1）查看订单详情
	private String order_money;
	
	/**
	 * The same keys are read in onCreate and written into the ShopComment intent, so both screens
	 * must agree on them.
	 */
	public static final  String ORDER_ID="ORDER_ID";
	public static final String SHOP_ID="SHOP_ID";
	public static final String SHOP_NAME="SHOP_NAME";
	public static final String CARD_NAME="CARD_NAME";
	public static final String STAFF_NAME="STAFF_NAME";
	public static final String CARD_URL="CARD_URL";
	public static final String TAG="TAG";
	
	private TextView tv_tx;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing int extras default to 0, and that 0 is still sent to the server as order_id or
		// shop_id.
		order_id = getIntent().getIntExtra(ORDER_ID, 0);
		shop_id = getIntent().getIntExtra(SHOP_ID, 0);
		shop_name = getIntent().getStringExtra(SHOP_NAME);
		card_name = getIntent().getStringExtra(CARD_NAME);
		staff_name = getIntent().getStringExtra(STAFF_NAME);
		card_url = getIntent().getStringExtra(CARD_URL);
		tag = getIntent().getIntExtra(TAG, 0);
		setContentView(R.layout.shop_record_detail);
		setTitle("订单详情");
		// Request parameters start from the user's common parameters, with the two order
		// identifiers added.
		final Map<String, Object> par = UserDataUtils.getPar();
		par.put("order_id", order_id);
		par.put("shop_id", shop_id);
		DhNet dhNet = getDhNet(ConstUrl.get("/order/get/order/imformation", ConstUrl.TYPE.Meiron), par);
		// The post runs behind a progress dialog; doInUI passes the response JSON to initTop,
		// which clears and redraws the header on each call.
		dhNet.doPostInDialog(new NetCallBack(this){
				@Override
				public void doInUI(Response response, Integer transfer) {
					super.doInUI(response, transfer);
					initTop(response.jSONObj());
				}
		});
		// initTop reads and changes tv_tx. The default listener opens ShopRecordDetailDesc with no
		// extras, and initTop removes it once a complaint exists.
		tv_tx = (TextView)findViewById(R.id.tv_tx);
		tv_tx.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShopRecordDetailBak.this.getApplicationContext(), ShopRecordDetailDesc.class);
				startActivity(intent);
			}
		});
	}
	
	private boolean isPayed;
	private boolean isComment;
	private Integer type;
	/**
	 * Kept from the last response: type holds the flag value and jobj the whole object.
	 */
	private JSONObject jobj ;
	private void initTop(JSONObject jo){
		ly_top.removeAllViews();
		int stat ;
		Integer order_status = JSONUtil.getInt(jo, "order_status");
		Integer num = JSONUtil.getInt(jo, "num");
		// A positive num counts as already commented; it only changes the result when order_status
		// is 1.
		isComment = (num > 0);
		// Maps the server status to a timeline layout, e.g. status 1 with num 0 gives stat 2
		// (pending review), status 1 with num 3 gives stat 3, and statuses 2 and 4 both collapse
		// to the single-row stat 0.
		switch(order_status){
		case 0:;
				stat = 1;
				break;
		case 1: 
				if(isComment){
					stat = 3; //已评价
				}else{
					stat = 2; //已完成
				}
				break;
		case 2: stat = 0;
				break;
		case 3: stat = 4; //已撤销
				break ;
		case 4:stat = 0;
				break;
		// Unknown statuses give -1, which matches no timeline case below, so ly_top is left empty.
		default: stat = -1;
				break;
		}
		UserDataUtils.getInstance();
		ViewUtil.bindView(findViewById(R.id.tv_code), JSONUtil.getString(jo, "order_num")); //预约编号
		ViewUtil.bindView(findViewById(R.id.tv_staff), JSONUtil.getString(jo, "staff_name")); //服务员工
		ViewUtil.bindView(findViewById(R.id.tv_phone), JSONUtil.getString(jo, "custom_tel")); //预约电话
		ViewUtil.bindView(findViewById(R.id.tv_content), JSONUtil.getString(jo, "order_content")); //服务项目
		ViewUtil.bindView(findViewById(R.id.tv_last), JSONUtil.getString(jo, "order_time_length")); //服务时长
		ViewUtil.bindView(findViewById(R.id.tv_date), JSONUtil.getString(jo, "order_time")); //预约时间
		ViewUtil.bindView(findViewById(R.id.tv_seller), JSONUtil.getString(jo, "shop_name")); //卖家名称
		ViewUtil.bindView(findViewById(R.id.tv_sphone), JSONUtil.getString(jo, "shop_tel")); //卖家电话
		ViewUtil.bindView(findViewById(R.id.tv_saddress), JSONUtil.getString(jo, "shop_addr")); //卖家地址
		// Only the value 1 marks a filed complaint; the button then reads as already complained
		// and stops responding to taps.
		boolean is_complaints = (JSONUtil.getInt(jo, "is_complaints")==1)? true : false;
		tv_tx.setText(is_complaints ? "已投诉" : "投诉");
		if(is_complaints){
			tv_tx.setOnClickListener(null);
		}
		type = JSONUtil.getInt(jo, "flag");
		jobj = jo;
		
		// Price first defaults to paid; cases 1 and 4 below overwrite it as unpaid, while cases 2
		// and 3 rebind the same paid text.
		ViewUtil.bindView(findViewById(R.id.tv_price), Html.fromHtml("<font color='#EF0799'>￥"+JSONUtil.getString(jo, "order_money")  +"</font>    (已支付)"));  //预约价格
		String order_pre_time = JSONUtil.getString(jo, "order_pre_time");
		// A null or whitespace-only booking time drops the time text in case 0 and the whole first
		// row in the other cases.
		boolean flagTimeNull = (order_pre_time == null ||order_pre_time.trim().equals("")) ;
		switch(stat){
		case 0:
			  // Single row whose hint shows booked, with the booking time appended in parentheses
			  // only when one exists.
			  View top0 = getLayoutInflater().inflate(R.layout.shop_record_detail_titem, null);
			  top0.findViewById(R.id.icon_left).setBackgroundResource(R.drawable.rc_dl1p);
			  ((TextView)top0.findViewById(R.id.tv_name)).setHint("已预约"+(flagTimeNull? "" :"（预约时间：" + JSONUtil.getString(jo, "order_pre_time") +"）") );
			  ly_top.addView(top0);
				break;
		case 1:
		   // In-progress layout: an optional booked row, then an in-progress row marked unpaid.
		   for(int i = 0 ;i < 2;i++ ){
			   top0 = getLayoutInflater().inflate(R.layout.shop_record_detail_titem, null);
			   TextView tv_name = ((TextView)top0.findViewById(R.id.tv_name));
			   View ili = top0.findViewById(R.id.icon_left);
			   if(i == 0){
				  // continue skips addView, so the inflated view is discarded and the timeline
				  // starts at the next row.
				  if(flagTimeNull) continue;
				  tv_name.setText("已预约 （预约时间：" + JSONUtil.getString(jo, "order_pre_time") +"）");
				  ili.setBackgroundResource(R.drawable.rc_dl1);
			   }else if(i==1){
				  tv_name.setHint("进行中");
				  ili.setBackgroundResource(R.drawable.rc_dl4);
				  top0.findViewById(R.id.line).setVisibility(View.INVISIBLE);
				  // order_money is only set on this path; other statuses leave it null.
				  order_money = JSONUtil.getString(jo, "order_money");
				  ViewUtil.bindView(findViewById(R.id.tv_price), Html.fromHtml("<font color='#EF0799'>￥"+ order_money  +"</font>    (未支付)"));  //预约价格
			   }
			  ly_top.addView(top0);
		   }
			break;
		// Pending-review layout: booked, in progress, done, then a tappable review row with an
		// arrow, so four rows, or three without a booking time.
		case 2: for(int i = 0 ;i < 4;i++ ){
				   top0 = getLayoutInflater().inflate(R.layout.shop_record_detail_titem, null);
				   TextView tv_name = ((TextView)top0.findViewById(R.id.tv_name));
				   View ili = top0.findViewById(R.id.icon_left);
				   if(i == 0){
					  if(flagTimeNull) continue;
					  tv_name.setText("已预约 （预约时间：" + JSONUtil.getString(jo, "order_pre_time") +"）");
					  ili.setBackgroundResource(R.drawable.rc_dl1);
				   }else if(i==1){
					  tv_name.setText("进行中");
					  ili.setBackgroundResource(R.drawable.rc_dl2);
				   }else if(i==2){
					   tv_name.setText("已完成");
					   ili.setBackgroundResource(R.drawable.rc_dl2);
				   }else if(i==3){
					  tv_name.setHint("待评价（快写下您的评价，做回口碑大师吧！）");
					  top0.findViewById(R.id.tv_arrow).setVisibility(View.VISIBLE);
					  ili.setBackgroundResource(R.drawable.rc_dl4);
					  // The final row hides its line view, as in every layout here.
					  top0.findViewById(R.id.line).setVisibility(View.INVISIBLE);
					  ViewUtil.bindView(findViewById(R.id.tv_price), Html.fromHtml("<font color='#EF0799'>￥"+JSONUtil.getString(jo, "order_money")  +"</font>    (已支付)")); 
					  top0.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View arg0) {
							  // tag 1 blocks reviewing with a toast, so staff viewing the order
							  // cannot open the comment screen.
							  if(tag==1){ // 如果是员工登录
								  toast("员工不能评价");
								  return ;
							  }
							// Forwards the identifiers and names received in onCreate, not values
							// from the response.
							Intent i = new Intent(ShopRecordDetailBak.this.getApplicationContext(), ShopComment.class);
							i.putExtra(ORDER_ID, order_id);
							i.putExtra(SHOP_ID, shop_id);
							i.putExtra(SHOP_NAME, shop_name);
							i.putExtra(CARD_NAME, card_name);
							i.putExtra(CARD_URL, card_url);
							i.putExtra(STAFF_NAME, staff_name);
							startActivity(i);
						}
					  });
				   }
				  ly_top.addView(top0);
			   }
			break;
		case 3: 
			// Reviewed layout: the same first three rows, and a final reviewed row that is not
			// clickable and hides tv_ds.
			for(int i = 0 ;i < 4;i++ ){
				   top0 = getLayoutInflater().inflate(R.layout.shop_record_detail_titem, null);
				   TextView tv_name = ((TextView)top0.findViewById(R.id.tv_name));
				   View ili = top0.findViewById(R.id.icon_left);
				   if(i == 0){
					  if(flagTimeNull) continue;
					  tv_name.setText("已预约 （预约时间：" + JSONUtil.getString(jo, "order_pre_time") +"）");
					   ili.setBackgroundResource(R.drawable.rc_dl1);
				   }else if(i==1){
					  tv_name.setText("进行中");
					   ili.setBackgroundResource(R.drawable.rc_dl2);
				   }else if(i==2){
					   tv_name.setText("已完成");
					   ili.setBackgroundResource(R.drawable.rc_dl2);
				   }else if(i==3){
					  tv_name.setHint("已评价");
					  ili.setBackgroundResource(R.drawable.rc_dl3);
					  top0.findViewById(R.id.tv_ds).setVisibility(View.INVISIBLE);
					  top0.findViewById(R.id.line).setVisibility(View.INVISIBLE);
					  ViewUtil.bindView(findViewById(R.id.tv_price), Html.fromHtml("<font color='#EF0799'>￥"+JSONUtil.getString(jo, "order_money")  +"</font>    (已支付)")); 
				   }
				  ly_top.addView(top0);
			   }
			
			break;
		case 4:
			// Cancelled layout: an optional booked row, then a cancelled row that rebinds the
			// price as unpaid.
			for(int i = 0 ;i < 2;i++ ){
				   top0 = getLayoutInflater().inflate(R.layout.shop_record_detail_titem, null);
				   TextView tv_name = ((TextView)top0.findViewById(R.id.tv_name));
				   View ili = top0.findViewById(R.id.icon_left);
				   if(i == 0){
					  if(flagTimeNull) continue;
					  tv_name.setText("已预约 （预约时间：" + JSONUtil.getString(jo, "order_pre_time") +"）");
					  ili.setBackgroundResource(R.drawable.rc_dl1);
				   }else if(i==1){
					  tv_name.setHint("已撤销");
					  ili.setBackgroundResource(R.drawable.rc_dl4);
					  top0.findViewById(R.id.line).setVisibility(View.INVISIBLE);
					  ViewUtil.bindView(findViewById(R.id.tv_price), Html.fromHtml("<font color='#EF0799'>￥"+JSONUtil.getString(jo, "order_money")  +"</font>    (未支付)"));  //预约价格
				   }
				  ly_top.addView(top0);
			   }
			break;
		}
	}
	
	
}
