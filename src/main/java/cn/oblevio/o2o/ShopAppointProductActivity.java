package cn.oblevio.o2o;

/** Book a product (extras SHOP_ID, PRODUCT_ID). */
public class ShopAppointProductActivity extends PlainActivity {
	public ShopAppointProductActivity() {
		super("预约产品");
	}
}
