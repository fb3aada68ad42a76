package cn.oblevio.o2o;

/** Book a shop's service (extras SHOP_ID, MESSAGE_ID). */
public class ShopAppointActivity extends PlainActivity {
	public ShopAppointActivity() {
		super("预约");
	}
}
