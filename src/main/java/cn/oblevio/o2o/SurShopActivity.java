/*
 * Passes its title to PlainActivity's constructor and adds no other code.
 */
package cn.oblevio.o2o;

/** Shops nearby. */
public class SurShopActivity extends PlainActivity {
	public SurShopActivity() {
		super("周边店铺");
	}
}
