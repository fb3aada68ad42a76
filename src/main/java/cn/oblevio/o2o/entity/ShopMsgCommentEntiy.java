package cn.oblevio.o2o.entity;

/**
 * 店铺评价消息（MsgShopCommentBak 按 shop_id 列出，按 date 排序）。
 */
public class ShopMsgCommentEntiy {
	private int id;
	private int shop_id;
	private int order_id;
	private int comment_id;
	private int staff_id;
	private String staff_name;
	private int staff_lv;
	private String head_url;
	private String item_name;
	private String content;
	private String date;

	public int getShop_id() {
		return shop_id;
	}

	public int getOrder_id() {
		return order_id;
	}

	public int getComment_id() {
		return comment_id;
	}

	public int getStaff_id() {
		return staff_id;
	}

	public String getStaff_name() {
		return staff_name;
	}

	public int getStaff_lv() {
		return staff_lv;
	}

	public String getHead_url() {
		return head_url;
	}

	public String getItem_name() {
		return item_name;
	}

	public String getContent() {
		return content;
	}

	public String getDate() {
		return date;
	}
}
