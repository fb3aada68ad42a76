/*
 * Sets a fixed title once its view has been created.
 */
package cn.oblevio.o2o.frament;

import android.os.Bundle;
import android.view.View;

public class TabUsrFra extends BaseFrament {

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setTitle("test title TabUsrFra");
	}

}
