package cn.oblevio.o2o;

/** A shop's beautician (extras SHOP_ID, NURSE_ID). */
public class ShopNurseHome extends PlainActivity {
	public ShopNurseHome() {
		super("美容师主页");
	}
}
