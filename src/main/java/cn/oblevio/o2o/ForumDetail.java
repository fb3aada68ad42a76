package cn.oblevio.o2o;

/** A circle's page (extra THEME_ID). */
public class ForumDetail extends PlainActivity {
	public ForumDetail() {
		super("圈子详情");
	}
}
