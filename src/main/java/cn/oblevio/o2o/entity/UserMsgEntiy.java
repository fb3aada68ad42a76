package cn.oblevio.o2o.entity;

import com.google.gson.Gson;

/**
 * 私信消息。toString() 是推送的消息体（JSON），见 Utils.makeChatStr。
 */
public class UserMsgEntiy {
	private int id;
	private String localUser;
	private String user_key;
	private String user_name;
	private String head_url;
	private String to_user_key;
	private String content;
	private String date;

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
