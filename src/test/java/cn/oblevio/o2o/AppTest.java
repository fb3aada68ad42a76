package cn.oblevio.o2o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.service.MsgTagService;
import cn.oblevio.o2o.task.PostThanksTask;
import cn.oblevio.o2o.task.PostZhanTask;
import cn.oblevio.o2o.utils.DateUsedSorted;
import cn.oblevio.o2o.utils.SimpleUtil;
import cn.oblevio.o2o.utils.UserConnRom;
import cn.oblevio.o2o.utils.UserDataUtils;
import cn.oblevio.o2o.utils.Utils;
import cn.oblevio.o2o.view.ReplyView;
import com.mark.push.service.PushService;
import me.maxwin.view.XListView;
import net.duohuo.dhroid.net.NetUtil;
import net.duohuo.dhroid.net.Response;
import stubserver.BackendServer;

/** Base of the app's tests: the App under Robolectric, the backend stand-in answering on free ports. */
@RunWith(AppRunner.class)
public abstract class AppTest {

	protected static BackendServer server;
	private static final List<ActivityController<?>> launched = new ArrayList<>();

	/**
	 * Before the App is created: the statics a fresh process starts without (Robolectric keeps them from test to
	 * test), and the backend stand-in on free ports with the app pointed at it, as the debug console does.
	 */
	public static void startServer() throws Exception {
		ReflectionHelpers.setStaticField(UserDataUtils.class, "usrInstance", null);
		ReflectionHelpers.setStaticField(MainActivity.class, "instance", null);
		ReflectionHelpers.setStaticField(NetCallBack.class, "alertTimeOut", null);
		ReflectionHelpers.setStaticField(ShakeDebugActivity.class, "instancethis", null);
		ReflectionHelpers.setStaticField(MsgTagService.class, "listener", null);
		ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getStaticField(MsgTagService.class, "msgTag"), "clear");
		if (PushService.getInstance() != null) {
			PushService.getInstance().disconnect();
		}
		DateUsedSorted.destroy(null);
		ReflectionHelpers.setStaticField(SimpleUtil.class, "lastSendTime", 0L);
		UserConnRom.clear();
		RegExSelActivity.clearAll();
		ReplyView.clear();
		PostZhanTask.clear();
		PostThanksTask.clear();
		server = BackendServer.start(0, 0);
		ConstUrl.RAW_HOST = ConstUrl.RAW_PIC_HOST = ConstUrl.RAW_PUSH_HOST = "localhost";
		ConstUrl.RAW_HOST_PORT = ConstUrl.RAW_PIC_PORT = server.getPort();
		ConstUrl.RAW_PUSH_PORT = server.getPushPort();
		ConstUrl.reset();
	}

	/** After the test: requests still in flight end, their answers landing in this test's looper, not the next one's. */
	public static void stopServer() throws InterruptedException {
		if (server != null) {
			server.stop();
		}
		server = null;
		// The screens close as the process ends, stopping the threads they started (e.g. countdowns).
		for (ActivityController<?> c : launched) {
			try {
				c.pause().stop().destroy();
			} catch (RuntimeException e) {
				// already paused, stopped or destroyed by the test
			}
		}
		launched.clear();
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end && Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().matches("(net\\.duohuo\\.dhroid\\.net|com\\.lidroid\\.xutils)\\..*")))) {
			Thread.sleep(20);
		}
	}

	@Before
	public void host() {
		com.android.sdksandbox.flags.FakeFeatureFlagsImpl f = new com.android.sdksandbox.flags.FakeFeatureFlagsImpl();
		f.setFlag(com.android.sdksandbox.flags.Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS", f);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// A thread of the last test that woke before this App was created may have read the last App's user.
		ReflectionHelpers.setStaticField(UserDataUtils.class, "usrInstance", null);
		// The App's start thread writes the setting's address into ConstUrl, then the RAW_* one back: let it.
		waitFor(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(e -> e.getKey().getState() != Thread.State.TIMED_WAITING
				&& Arrays.stream(e.getValue()).anyMatch(frame -> frame.getClassName().startsWith(App.class.getName() + "$"))));
	}

	/** Runs the main looper, its clock going on with real time, until the condition holds, for at most 15 s. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent);
		launched.add(c);
		return c.setup().get();
	}

	protected static <T extends Activity> T launch(Class<T> cls) {
		return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	/** The next activity the app started, or null. */
	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The next started intent, checked to open cls. */
	protected static Intent started(Class<?> cls) {
		Intent i = nextStarted();
		assertNotNull(cls.getSimpleName() + " not started", i);
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return i;
	}

	/** Builds the activity of the next started intent, as the system would. */
	@SuppressWarnings("unchecked")
	protected static Activity follow() throws Exception {
		Intent intent = nextStarted();
		return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	/** Logs a seed user in by SMS code as the quick login does, and stores the user as the app does. */
	protected static UserDataUtils login(String phone) throws Exception {
		Map<String, Object> par = UserDataUtils.getPar();
		par.put("mobile", phone);
		par.put("flag", 5);
		NetUtil.sync(ConstUrl.get("/user/send/code", ConstUrl.TYPE.Auth), "POST", par);
		par = UserDataUtils.getPar();
		par.put("user_login_name", phone);
		par.put("mobile_code", server.lastSmsCode(phone));
		Response r = new Response(NetUtil.sync(ConstUrl.get("/user/quick/login", ConstUrl.TYPE.Auth), "POST", par));
		r.content = Utils.decode(r.content, true);
		UserDataUtils user = r.model(UserDataUtils.class);
		UserDataUtils.save(user);
		return UserDataUtils.getInstance();
	}

	/** Logs a guest in as the launcher does, and stores it. */
	protected static void guest() throws Exception {
		Response r = new Response(NetUtil.sync(ConstUrl.get("/user/anonymous/login", ConstUrl.TYPE.Auth), "POST",
				UserDataUtils.getPar()));
		r.content = Utils.decode(r.content, false);
		UserDataUtils.save(r.model(UserDataUtils.class));
	}

	protected static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The view under root showing text, or null. */
	protected static View find(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View v = find(((ViewGroup) root).getChildAt(i), text);
			if (v != null) {
				return v;
			}
		}
		return null;
	}

	/** The drawable resource the view's background was made from. */
	protected static int bg(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/** Waits for the latest toast to say text, then forgets it. */
	protected static void toast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
	}

	/** The list's load-more footer. */
	protected static TextView footer(XListView list) {
		return ReflectionHelpers.getField(list, "footerHint");
	}
}
