package cn.oblevio.o2o;

/** A shop's level (extras SHOP_CREDIT, SHOP_GREE, SHOP_LV, SHOP_LABEL). */
public class ShopLvDesc1Activity extends PlainActivity {
	public ShopLvDesc1Activity() {
		super("店铺等级说明");
	}
}
