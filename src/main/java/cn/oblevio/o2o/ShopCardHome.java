package cn.oblevio.o2o;

/** A shop's card (extras SHOP_ID, CARD_ID). */
public class ShopCardHome extends PlainActivity {
	public ShopCardHome() {
		super("卡项详情");
	}
}
