/*
 * Drives the default-launcher settings screen and the app's home activity, LockLauncherActivity,
 * under Robolectric. Other apps' home activities are added to the shadow package manager so there
 * are launchers to clear, choose and forward to. Helpers open the screen by clicking its entry on
 * the main settings screen and building whatever activity that click started. They also confirm
 * the chooser dialog and build a fresh home activity, which forwards or asks during setup.
 * GlobalState flags are static and outlive a test, so they are reset after each one.
 */
package com.dorvaza.voicelock;

import static com.dorvaza.voicelock.SettingsTest.click;
import static com.dorvaza.voicelock.SettingsTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.dorvaza.voicelock.set.SetDefaultLaucherActivty;
import com.dorvaza.voicelock.util.GlobalState;
import com.dorvaza.voicelock.util.SettingsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The default-launcher screen and the home activity that forwards to the real launcher. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@After
	public void tearDown() {
		// One test sets listening to true, and later home() calls would then only close. Without
		// this reset the outcome would depend on test order.
		GlobalState.listening = false;
		GlobalState.muted = false;
	}

	/** Installs another app's home activity. */
	static ComponentName launcher(String pkg) {
		// The activity class is the package plus ".Home", so launcher("com.a.launcher") gives
		// com.a.launcher/com.a.launcher.Home.
		ComponentName c = new ComponentName(pkg, pkg + ".Home");
		// MAIN with the HOME and DEFAULT categories is the filter a home-intent query matches, so
		// the component counts as a launcher.
		IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		home.addCategory(Intent.CATEGORY_DEFAULT);
		// The add is skipped when the component is already known, so the same package can be
		// installed more than once.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, home);
		return c;
	}

	/** The default-launcher screen, opened from the settings screen. */
	static ActivityController<? extends Activity> screen() throws Exception {
		// setup() runs the activity's create, start and resume. The title click then starts the
		// launcher screen, which open() builds from the recorded intent.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, SettingsTest.titled(main, R.string.pre_lockHome_Button));
		return SettingsTest.open(main);
	}

	static SetDefaultLaucherActivty launcherSettings() throws Exception {
		// Holds only if the launcher entry starts SetDefaultLaucherActivty; any other activity
		// gives a ClassCastException here.
		return (SetDefaultLaucherActivty) screen().get();
	}

	static void ok(AlertDialog d) {
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The idle runs work the button click posted, so stored choices and finish calls are
		// visible to the asserts that follow.
		idle();
	}

	static LockLauncherActivity home() {
		return Robolectric.buildActivity(LockLauncherActivity.class).setup().get();
	}

	static AlertDialog chooser() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The title check makes a test fail if the latest dialog is some other dialog rather than
		// the launcher chooser.
		assertEquals("请选择默认桌面:", shadowOf(d).getTitle());
		return d;
	}

	@Test
	public void clearDefaultOpensLauncherDetails() throws Exception {
		SetDefaultLaucherActivty s = launcherSettings();
		// No preferred home is set yet, so the first click only shows a toast and starts nothing.
		click(s, s.findPreference("PKEY_SET_CLEAR_DEFAULT"));
		assertEquals("没有找到默认桌面,请继续...", ShadowToast.getTextOfLatestToast());
		IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_HOME);
		// Registers com.android.launcher as the preferred HOME handler. The second click then
		// opens that package's details page, with data "package:" plus the package name.
		s.getPackageManager().addPreferredActivity(main, IntentFilter.MATCH_CATEGORY_EMPTY, null, launcher("com.android.launcher"));
		click(s, s.findPreference("PKEY_SET_CLEAR_DEFAULT"));
		Intent it = shadowOf(s).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, it.getAction());
		assertEquals("package:com.android.launcher", it.getDataString());
	}

	@Test
	public void setDefaultOpensHomeChooserAndHomeCloses() throws Exception {
		ActivityController<? extends Activity> c = screen();
		SetDefaultLaucherActivty s = (SetDefaultLaucherActivty) c.get();
		click(s, s.findPreference("PKEY_SET_DEFAULT"));
		Intent it = shadowOf(s).getNextStartedActivity();
		// The default button asks the system for a home app through a MAIN intent with the HOME
		// category.
		assertTrue(Intent.ACTION_MAIN.equals(it.getAction()) && it.hasCategory(Intent.CATEGORY_HOME));
		// This app is chosen: its home activity only closes, and says so.
		LockLauncherActivity home = Robolectric.buildActivity(LockLauncherActivity.class, it).setup().get();
		assertTrue(home.isFinishing());
		assertEquals("小智已经设为桌面,请继续..", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
		// Pausing and resuming the settings screen must not leave the lock listening or muted.
		c.pause().resume();
		assertFalse(GlobalState.listening || GlobalState.muted);
	}

	@Test
	public void selectNextStoresChoice() throws Exception {
		launcher("com.a.launcher");
		ComponentName b = launcher("com.b.launcher");
		SetDefaultLaucherActivty s = launcherSettings();
		click(s, s.findPreference("PKEY_SET_SELECT_NEXT"));
		AlertDialog d = chooser();
		// Two items, one for each launcher installed above.
		assertEquals(2, shadowOf(d).getItems().length);
		// Item 1 is expected to be b, the second launcher installed.
		shadowOf(d).clickOnItem(1);
		ok(d);
		SettingsStore store = new SettingsStore(s);
		// The choice is kept as two strings, package and class, which the home activity reads
		// back.
		assertEquals(b.getPackageName(), store.getStringOrNull("PKEY_USER_DEFAULT_HOME_P"));
		assertEquals(b.getClassName(), store.getStringOrNull("PKEY_USER_DEFAULT_HOME_C"));
	}

	@Test
	public void homeForwardsToOnlyOrStoredLauncher() {
		ComponentName a = launcher("com.a.launcher");
		LockLauncherActivity home = home();
		// With one launcher and nothing stored, the home activity forwards to it and closes.
		assertEquals(a, shadowOf(home).getNextStartedActivity().getComponent());
		assertTrue(home.isFinishing());
		ComponentName b = launcher("com.b.launcher");
		SettingsStore store = new SettingsStore(home);
		store.putString("PKEY_USER_DEFAULT_HOME_P", b.getPackageName());
		store.putString("PKEY_USER_DEFAULT_HOME_C", b.getClassName());
		// Forwarding happens during setup, so a new home() is built after storing b. With two
		// launchers, the stored pair decides.
		assertEquals(b, shadowOf(home()).getNextStartedActivity().getComponent());
	}

	@Test
	public void homeAsksWhenNoneStartsAndClosesWhileLockListens() {
		launcher("com.a.launcher");
		launcher("com.b.launcher");
		LockLauncherActivity home = home();
		assertEquals("无法找到指定桌面,请选择...", ShadowToast.getTextOfLatestToast());
		// Two launchers and nothing stored: the home activity shows a toast, stays open and shows
		// the chooser.
		assertFalse(home.isFinishing());
		ok(chooser());
		// Confirming the chooser closes the home activity.
		assertTrue(home.isFinishing());
		// A stored launcher without its activity's name is asked for again too.
		PreferenceManager.getDefaultSharedPreferences(home).edit().remove("PKEY_USER_DEFAULT_HOME_C").commit();
		assertFalse(home().isFinishing());
		chooser();
		// While the lock screen shows, home only closes.
		GlobalState.listening = true;
		// With listening set, the home activity closes without starting any launcher.
		home = home();
		assertTrue(home.isFinishing());
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
