package cn.oblevio.o2o;

/** The user's shops (the board page's shop button). */
public class ShopActivity extends PlainActivity {
	public ShopActivity() {
		super("我的店铺");
	}
}
