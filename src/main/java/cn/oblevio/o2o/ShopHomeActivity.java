package cn.oblevio.o2o;

/** Shop home page (extra SHOP_ID; from a QR code also SHOP_GET, SHOP_FROM_2WEI). */
public class ShopHomeActivity extends PlainActivity {
	public ShopHomeActivity() {
		super("店铺主页");
	}
}
