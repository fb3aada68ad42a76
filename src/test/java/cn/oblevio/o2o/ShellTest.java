package cn.oblevio.o2o;

import static org.junit.Assert.*;

import org.junit.Test;

import android.app.Activity;
import cn.oblevio.o2o.utils.UserDataUtils;

/** The start-up and shell jobs (JOBS.md S). */
public class ShellTest extends AppTest {

	/** S2: the first launch logs in a guest and opens the main screen. */
	@Test
	public void firstLaunchLogsInAGuest() throws Exception {
		launch(LauncherSubActivity.class);
		waitFor(() -> UserDataUtils.getInstance() != null);
		assertEquals(1, UserDataUtils.getInstance().getIsAnyOne());
		Activity main = follow();
		assertTrue(main instanceof MainActivity);
	}
}
