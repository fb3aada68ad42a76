package cn.oblevio.o2o.entity;

/**
 * 店铺消息列表的一行（type 1：评价回复；每个用户每个店铺一行）。
 */
public class ShopMsgListEntiy {
	private int id;
	private int type;
	private int shop_id;
	private String localUser;
	private String content;
	private String date;
	private String shop_name;
	private String staff_name;
	private String user_key;
	private int comment_id;
	private int order_id;
	private String url;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getShop_id() {
		return shop_id;
	}

	public void setShop_id(int shop_id) {
		this.shop_id = shop_id;
	}

	public String getLocalUser() {
		return localUser;
	}

	public void setLocalUser(String localUser) {
		this.localUser = localUser;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public void setStaff_name(String staff_name) {
		this.staff_name = staff_name;
	}

	public void setUser_key(String user_key) {
		this.user_key = user_key;
	}

	public void setComment_id(int comment_id) {
		this.comment_id = comment_id;
	}

	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
