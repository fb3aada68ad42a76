package cn.oblevio.o2o.entity;

/**
 * 美容师消息。
 */
public class BeautyUserMsgEntiy {
	private int id;
	private String localUser;
	private String user_key;
	private String user_name;
	private String content;
	private String date;
}
