/*
 * Passes its title to PlainActivity's constructor and adds no other code.
 */
package cn.oblevio.o2o;

/** Beauticians nearby. */
public class SurNurseActivity extends PlainActivity {
	public SurNurseActivity() {
		super("周边美容师");
	}
}
