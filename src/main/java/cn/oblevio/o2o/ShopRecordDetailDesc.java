package cn.oblevio.o2o;

/** Complain about an order. */
public class ShopRecordDetailDesc extends PlainActivity {
	public ShopRecordDetailDesc() {
		super("投诉");
	}
}
