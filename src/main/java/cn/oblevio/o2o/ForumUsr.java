package cn.oblevio.o2o;

/** A user's forum page (extra USER_KEY). */
public class ForumUsr extends PlainActivity {
	public ForumUsr() {
		super("个人主页");
	}
}
