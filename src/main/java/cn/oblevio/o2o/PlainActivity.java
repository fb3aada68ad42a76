package cn.oblevio.o2o;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A page with its title and that title as its text: the plain form of the screens whose content
 * the app does not hold. Each such screen is a subclass naming its title.
 */
public class PlainActivity extends BaseActivity {
	private final String title;

	public PlainActivity(String title) {
		this.title = title;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(title);
		TextView tv = new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setText(title);
		setContentView(tv);
	}
}
