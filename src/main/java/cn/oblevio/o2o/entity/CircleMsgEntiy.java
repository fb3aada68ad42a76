package cn.oblevio.o2o.entity;

/**
 * 圈子消息。
 */
public class CircleMsgEntiy {
	private int id;
	private String localUser;
	private int theme_id;
	private String msgLabel;
	private String content;
	private String date;
}
