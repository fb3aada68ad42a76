package cn.oblevio.o2o;

/** Review an order (extras ORDER_ID, SHOP_ID, SHOP_NAME, CARD_NAME, CARD_URL, STAFF_NAME). */
public class ShopComment extends PlainActivity {
	public ShopComment() {
		super("评价");
	}
}
