package cn.oblevio.o2o;

import android.os.Bundle;

import cn.oblevio.o2o.frament.SurTagFra;

/**
 * A tag's page: SurTagFra's hot topics under the title TAG_NAME. The callers also pass TAG_ID,
 * TAG_SHOW and TAG_FRORM_HOME, which the page does not take: SurTagFra asks for no tag.
 */
public class SurTagActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("TAG_NAME"));
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.act_fl_content, new SurTagFra()).commit();
		}
	}
}
