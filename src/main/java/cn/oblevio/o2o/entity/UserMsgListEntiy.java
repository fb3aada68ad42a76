package cn.oblevio.o2o.entity;

/**
 * 私信会话列表的一行（每个对方用户一行）。
 */
public class UserMsgListEntiy {
	private int id;
	private String localUser;
	private String user_key;
	private String user_name;
	private String head_url;
	private String content;
	private String date;

	public String getUser_key() {
		return user_key;
	}
}
