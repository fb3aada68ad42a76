package cn.oblevio.o2o;

/** A board section (extras HEAD_URL, SHARE_URL, TITLE, HEAD_IMG_WIDTH, HEAD_IMG_HEIGHT, TEMPLATE_TYPE, SECTION_ID). */
public class MainForumBt extends PlainActivity {
	public MainForumBt() {
		super("专题");
	}
}
