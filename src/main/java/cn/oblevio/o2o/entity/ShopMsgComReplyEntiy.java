package cn.oblevio.o2o.entity;

/**
 * 对店铺评价的回复（本地保存）。
 */
public class ShopMsgComReplyEntiy {
	private int id;
	private String localUser;
	private int order_id;
	private int shop_id;
	private int comment_id;
	private String content;
	private String date;
	private String to_user_key;
	private String to_user_name;
	private String user_key;
	private String user_name;

	public void setLocalUser(String localUser) {
		this.localUser = localUser;
	}

	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}

	public int getShop_id() {
		return shop_id;
	}

	public void setShop_id(int shop_id) {
		this.shop_id = shop_id;
	}

	public void setComment_id(int comment_id) {
		this.comment_id = comment_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setTo_user_key(String to_user_key) {
		this.to_user_key = to_user_key;
	}

	public void setTo_user_name(String to_user_name) {
		this.to_user_name = to_user_name;
	}

	public void setUser_key(String user_key) {
		this.user_key = user_key;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
}
