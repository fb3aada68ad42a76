package cn.oblevio.o2o;

/** Book with a card (extras SHOP_ID, CARD_TYPE_ID, CARD_NAME). */
public class ShopAppointCardActivity extends PlainActivity {
	public ShopAppointCardActivity() {
		super("预约卡项");
	}
}
