/*
 * Drives the app's screens under Robolectric and checks what each one shows and which screen it
 * opens next. Each test builds an activity with start and acts on it through clicks or touch
 * events. It then advances the main looper's fake clock with idle so that delayed posts fire. Each
 * started screen is read back from the shadow's next-started intent, and assertStarted rebuilds
 * the next activity from that very intent, so a screen that cannot launch from it fails here.
 * Being offline is simulated by clearing the active network before a screen is built.
 */
package com.lanravio.bptestprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What each screen does, with every activity built from the intent that the screen before it started.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Toast text that both splash screens must show when there is no active network.
	 */
	private static final String OFFLINE = "Internet Connection is required to proceed!";

	@Test
	public void firstSplashOnlineOpensSecondSplashAfterThreeSeconds() throws Exception {
		// Built without goOffline, so the shadow connectivity service keeps its default network.
		Activity splash = start(new Intent(context(), First_splash.class));
		assertVisibility(splash, View.VISIBLE, R.id.wait);
		assertVisibility(splash, View.INVISIBLE, R.id.no_splash, R.id.tv, R.id.retry);
		// With a 3000 ms delay, nothing has started at 2900 ms, and at 3000 ms Second_splash has
		// started and this screen is finishing.
		assertOpensAfter(splash, 3000, Second_splash.class);
	}

	@Test
	public void firstSplashOfflineShowsRetryThatRelaunchesIt() throws Exception {
		goOffline();
		Activity splash = start(new Intent(context(), First_splash.class));
		assertVisibility(splash, View.VISIBLE, R.id.no_splash, R.id.tv, R.id.retry);
		assertVisibility(splash, View.INVISIBLE, R.id.wait);
		assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
		// Retry must finish this splash and start an intent equal to its own by filterEquals,
		// which compares action, data, type, class and categories but not extras.
		splash.findViewById(R.id.retry).performClick();
		assertTrue(splash.isFinishing());
		assertTrue(splash.getIntent().filterEquals(shadowOf(splash).getNextStartedActivity()));
	}

	@Test
	public void secondSplashOpensSecondNativeOnlineAndShowsOfflineViewsOffline() throws Exception {
		// This is checked before goOffline, because the second build in this test reads the
		// cleared network.
		assertOpensAfter(start(new Intent(context(), Second_splash.class)), 1000, SecondNative.class);
		goOffline();
		Activity splash = start(new Intent(context(), Second_splash.class));
		assertVisibility(splash, View.VISIBLE, R.id.no_splash, R.id.tv, R.id.retry);
		assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
		// Idling past the online delay shows that the offline screen schedules no start at all.
		idle(1000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void secondNativeButtonsOpenTheTests() throws Exception {
		Activity menu = start(new Intent(context(), SecondNative.class));
		assertClickOpens(menu, R.id.test1, Gender.class);
		assertClickOpens(menu, R.id.test2, A3.class);
		assertClickOpens(menu, R.id.test3, A5.class);
	}

	@Test
	public void genderScreensAskForAPickThenOpenTheNextScreen() throws Exception {
		// Each pair is a gender screen and the screen its start button opens once a gender is
		// picked.
		Class<?>[][] flows = { { Gender.class, A1.class }, { A3.class, E3M.class }, { A5.class, E5M.class } };
		for (Class<?>[] flow : flows) {
			Activity screen = start(new Intent(context(), flow[0]));
			ImageView woman = screen.findViewById(R.id.woman), man = screen.findViewById(R.id.man);
			// Clicking start before any pick must only show a toast and start nothing.
			screen.findViewById(R.id.start).performClick();
			assertEquals("First, you need to slt1 gender.", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(screen).getNextStartedActivity());
			woman.performClick();
			assertImages(woman, R.mipmap.female2, man, R.mipmap.male1);
			// The pattern accepts either capitalisation, so one loop covers all three screens.
			assertTrue(ShadowToast.getTextOfLatestToast().matches("You have selected Fe[mM]ale"));
			man.performClick();
			assertImages(woman, R.mipmap.female1, man, R.mipmap.male2);
			assertTrue(ShadowToast.getTextOfLatestToast().matches("Your? have selected Male"));
			assertClickOpens(screen, R.id.start, flow[1]);
		}
	}

	@Test
	public void a1ButtonsOpenTheScans() throws Exception {
		Activity menu = start(new Intent(context(), A1.class));
		assertClickOpens(menu, R.id.scan1, E1AM.class);
		assertClickOpens(menu, R.id.scan2, EM1.class);
	}

	@Test
	public void scanAnimatesWhilePressedAndOpensItsResultFourSecondsAfterTheLift() throws Exception {
		// Each row holds the scan screen, the result screen it opens, and the message its progress
		// dialog shows.
		Object[][] scans = { { E1AM.class, ResultApp.class, "Checking your info" },
				{ EM1.class, ResultApp.class, "We are scanning your info" },
				{ E3M.class, R3result.class, "We are scanning your info" },
				{ E5M.class, R5result.class, "We are scanning your info" } };
		for (Object[] scan : scans) {
			Activity screen = start(new Intent(context(), (Class<?>) scan[0]));
			ImageView finger = screen.findViewById(R.id.fingerprint), loading = screen.findViewById(R.id.loading);
			// The arguments to obtain are down time, event time, action, x, y and meta state.
			finger.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			AnimationDrawable fingerLoop = (AnimationDrawable) finger.getDrawable();
			AnimationDrawable loadingLoop = (AnimationDrawable) loading.getDrawable();
			// The drawables are read after the press, because the press is expected to start both
			// animation loops.
			assertTrue(fingerLoop.isRunning() && loadingLoop.isRunning());
			finger.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
			assertFalse(fingerLoop.isRunning() || loadingLoop.isRunning());
			ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals(scan[2], shadowOf(dialog).getMessage());
			// The dialog must have closed by the time the result opens, 4000 ms after the lift.
			assertOpensAfter(screen, 4000, (Class<?>) scan[1]);
			assertFalse(dialog.isShowing());
			// Destroyed during the wait, the screen closes its dialog and opens nothing.
			ActivityController<? extends Activity> gone = Robolectric.buildActivity(((Class<?>) scan[0]).asSubclass(Activity.class)).setup();
			gone.get().findViewById(R.id.fingerprint).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
			dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
			// The screen is destroyed before any idling, so the pending post can only come due
			// after destroy.
			gone.destroy();
			idle(4000);
			assertFalse(dialog.isShowing());
			assertNull(shadowOf(gone.get()).getNextStartedActivity());
		}
	}

	@Test
	public void resultScreensShowAReadingInOrdinaryRanges() throws Exception {
		Pattern reading = Pattern.compile("(\\d+)/(\\d+) mmHg");
		for (Class<?> result : new Class<?>[] { ResultApp.class, R3result.class, R5result.class }) {
			Activity screen = start(new Intent(context(), result));
			Matcher m = reading.matcher(((TextView) screen.findViewById(R.id.reading)).getText());
			assertTrue(m.matches());
			int systolic = Integer.parseInt(m.group(1)), diastolic = Integer.parseInt(m.group(2));
			// The bounds match ResultApp: 90 plus nextInt(50) gives 90 to 139, and 60 plus
			// nextInt(30) gives 60 to 89, both inclusive.
			assertTrue(systolic >= 90 && systolic <= 139 && diastolic >= 60 && diastolic <= 89);
		}
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Builds and shows the activity that the intent names, as Android starts it. */
	private static Activity start(Intent intent) throws Exception {
		// The class comes from the intent's component, and the intent is passed on so that
		// getIntent inside the screen returns it; an intent with no component would throw here.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void idle(long millis) {
		// Runs every main-looper task that comes due within this span of fake time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static void goOffline() {
		// A null active network is the signal the screens under test are expected to treat as
		// offline.
		shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private static void assertVisibility(Activity screen, int visibility, int... ids) {
		for (int id : ids) {
			assertEquals(visibility, screen.findViewById(id).getVisibility());
		}
	}

	private static void assertImages(ImageView woman, int womanImage, ImageView man, int manImage) {
		// Compares the resource each drawable was created from, not the drawable objects
		// themselves.
		assertEquals(womanImage, shadowOf(woman.getDrawable()).getCreatedFromResId());
		assertEquals(manImage, shadowOf(man.getDrawable()).getCreatedFromResId());
	}

	/** Nothing starts until just before the delay ends; then the next screen has, and this one finishes. */
	private static void assertOpensAfter(Activity screen, long delay, Class<?> next) throws Exception {
		// The 100 ms margin pins the start to the final slice of the delay: for example, a delay
		// of 4000 idles 3900 ms with nothing started, then 100 ms more.
		idle(delay - 100);
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(screen.isFinishing());
		idle(100);
		assertTrue(screen.isFinishing());
		assertStarted(screen, next);
	}

	private static void assertClickOpens(Activity screen, int button, Class<?> next) throws Exception {
		screen.findViewById(button).performClick();
		assertStarted(screen, next);
	}

	/** The screen started the next one, which builds from that intent. */
	private static void assertStarted(Activity screen, Class<?> next) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started screen is checked
		// only once.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(next.getName(), intent.getComponent().getClassName());
		// Building the screen proves that it starts from exactly this intent.
		assertNotNull(start(intent));
	}
}
