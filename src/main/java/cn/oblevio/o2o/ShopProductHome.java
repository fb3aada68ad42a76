package cn.oblevio.o2o;

/** A shop's product (extras SHOP_ID, PRODUCT_ID). */
public class ShopProductHome extends PlainActivity {
	public ShopProductHome() {
		super("产品详情");
	}
}
