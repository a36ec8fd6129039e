/*
 * Robolectric tests that launch HelloCpp as the launcher would, then drive its static purchase,
 * exit and more-games calls against the stubbed billing SDK. Results are read from toasts,
 * dialogs, logs and the recorded process kill. sdk changes the stub's private static fields by
 * reflection, and unpaidAndMusicOn restores them after each test. Billing answers are posted to
 * the main looper, so tests call idle before checking a purchase.
 */
package org.cocos2dx.HeroRunRunRun;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Display;

import cn.cmgame.billing.api.GameInterface;
import com.galmevex.jssc2.JApplication;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelloCppTest {
	/**
	 * The purchase toast is matched against these endings: the tests pair stub code 2 with FAILED,
	 * 1 with PAID and 4 with CANCELLED.
	 */
	static final String FAILED = "\u5931\u8d25\uff01", PAID = "\u6210\u529f\uff01", CANCELLED = "\u53d6\u6d88\uff01";

	/** Launches what the package's launch intent names, as the device's launcher would. */
	static HelloCpp launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Resolves the activity from the manifest's launcher entry, so the test fails if that
		// entry does not name a HelloCpp subclass; setup then runs the create, start and resume
		// steps.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return (HelloCpp) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(HelloCpp.class), intent).setup().get();
	}

	/** Sets a value the billing stand-in holds: only tests reach it. */
	static void sdk(String name, Object value) throws Exception {
		Field field = GameInterface.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Throws if nothing was logged under the tag.
		return logs.get(logs.size() - 1).msg;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void unpaidAndMusicOn() throws Exception {
		// Restores the stub's declared defaults, so a purchase result or music setting from one
		// test does not carry into the next.
		sdk("billingResult", 2);
		sdk("music", true);
	}

	@Test
	public void launchStartsTheGame() throws Exception {
		HelloCpp activity = launch();
		assertTrue(RuntimeEnvironment.getApplication() instanceof JApplication);
		assertSame(activity, HelloCpp.instance);
		Display display = activity.getWindowManager().getDefaultDisplay();
		assertEquals(activity.getResources().getDisplayMetrics().density, HelloCpp.ds, 0f);
		assertEquals(display.getHeight(), HelloCpp.Screenheight);
		// Launch passes the stub's music setting on, and it is logged under this tag; the default
		// true gives "true".
		assertEquals("true", lastLog("qqqqqqqqq"));
	}

	@Test
	public void musicOffReachesTheEngine() throws Exception {
		sdk("music", false);
		launch();
		assertEquals("false", lastLog("qqqqqqqqq"));
	}

	@Test
	public void unpaidPurchaseShowsFailureAndIgnoresCallsWhilePending() throws Exception {
		launch();
		HelloCpp.jifei(3);
		// Ignored because the first purchase is still pending: only one toast appears, and it
		// carries index 3, not 5.
		HelloCpp.jifei(5);
		assertTrue(HelloCpp.isJifei);
		// There is no toast yet because the stub posts its answer to the main looper instead of
		// calling back inline.
		assertEquals(0, ShadowToast.shownToastCount());
		idle();
		assertEquals(1, ShadowToast.shownToastCount());
		// The index is padded to three digits, so 3 shows as [003].
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("[003] " + FAILED));
		assertFalse(HelloCpp.isJifei);
	}

	@Test
	public void paidAndCancelledPurchases() throws Exception {
		launch();
		sdk("billingResult", 1);
		HelloCpp.jifei(7);
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("[007] " + PAID));
		sdk("billingResult", 4);
		HelloCpp.jifei(1);
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("[001] " + CANCELLED));
		assertFalse(HelloCpp.isJifei);
	}

	@Test
	public void exitAsksOnceCancelAsksAgainConfirmKills() throws Exception {
		launch();
		HelloCpp.exitGame();
		// A second call while the dialog is open shows nothing new.
		HelloCpp.exitGame();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(HelloCpp.isExitGame);
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		HelloCpp.exitGame();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void moreGamesGetsTheActivity() throws Exception {
		HelloCpp activity = launch();
		HelloCpp.moreGame();
		// The stub logs the context's toString, which shows the activity itself was passed.
		assertTrue(lastLog("GameInterface").contains(activity.toString()));
	}
}
