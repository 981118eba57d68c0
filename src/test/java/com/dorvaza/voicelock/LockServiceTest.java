/*
 * Tests how the lock service answers screen, boot and phone broadcasts. It drives the main looper
 * by hand and reads the results from the shadow application, keyguard and telephony. screenOff()
 * sends the broadcast and returns the activity it started, if any, and keyguardOn() reads whether
 * the system keyguard is still enabled. The stored options and the call state decide whether the
 * lock screen comes up and whether the system lock is kept.
 */
package com.dorvaza.voicelock;

import static com.dorvaza.voicelock.LockTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.dorvaza.voicelock.service.MyLockScreenService;
import com.dorvaza.voicelock.util.GlobalState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs;
	/**
	 * Lets tests set the call and SIM states the service and receivers read.
	 */
	ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));

	@Before
	public void setUp() {
		prefs = userPhone();
	}

	/** Screen off: returns the lock screen raised, if any; the keyguard's state follows. */
	Intent screenOff() {
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Zero-length idle still runs every task that is already due, including the broadcast
		// receivers.
		idle(0);
		return shadowOf(app).getNextStartedActivity();
	}

	boolean keyguardOn() {
		// Reads whether the shadow keyguard lock is enabled, which the service turns off when it
		// raises its own screen.
		return shadowOf(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("")).isEnabled();
	}

	@Test
	public void screenOffRaisesTheLockScreenInsteadOfTheKeyguard() {
		// Only create() is run; that is enough for the service to react to screen-off.
		ServiceController<MyLockScreenService> c = Robolectric.buildService(MyLockScreenService.class).create();
		Intent lock = screenOff();
		assertEquals(new ComponentName(app, UnLockScreenActivity.class), lock.getComponent());
		assertFalse(keyguardOn());
		// Stopped, the service gives the system keyguard back, also past its pending re-check.
		c.destroy();
		// A second of looper time runs any delayed re-check, so the keyguard is checked after it.
		idle(1000);
		assertTrue(keyguardOn());
	}

	@Test
	public void noLockDuringACallOrWhenOffAndTheSystemLockKeptWhenAsked() {
		service();
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		// Ringing and off-hook both mean a call, and no lock screen is raised.
		assertNull(screenOff());
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertNull(screenOff());
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertNotNull(screenOff());

		prefs.edit().putBoolean("PKEY_SHOW_SYSTEM", true).commit();
		// With the system lock kept, the lock screen still comes up but the keyguard stays
		// enabled.
		assertNotNull(screenOff());
		assertTrue(keyguardOn());

		prefs.edit().putBoolean("PKEY_START_LOCK", false).putBoolean("PKEY_SHOW_SYSTEM", false).commit();
		// With the lock switched off, nothing is raised and the keyguard is left on.
		assertNull(screenOff());
		assertTrue(keyguardOn());
	}

	@Test
	public void screenOnStartsListeningOnlyWithAutoRecognition() throws Exception {
		service();
		// The lock activity is built from the very intent the service started.
		UnLockScreenActivity a = Robolectric.buildActivity(UnLockScreenActivity.class, screenOff()).setup().get();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idle(500);
		// Without automatic recognition, screen-on never adds the listening button to the scene.
		assertFalse(a.recognizeButtonEntity.hasParent());

		prefs.edit().putBoolean("PKEY_AUTO_REC", true).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		// waitFor polls up to 10 s, idling 33 ms per round so frames and recognizer threads can
		// reach the ready state.
		waitFor(() -> hint(a).isVisible());
		// The user's tap ends the session (nothing said: the engine's error).
		tap(a, a.recognizeButtonEntity.getMainSprite());
		waitFor(() -> !a.recognizeButtonEntity.hasParent());
	}

	@Test
	public void bootStartsTheService() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle(0);
		// Boot must start MyLockScreenService itself.
		assertEquals(new ComponentName(app, MyLockScreenService.class), shadowOf(app).getNextStartedService().getComponent());
	}

	@Test
	public void callBroadcastsSetCallActive() {
		// A ready SIM lets call broadcasts change callActive; the absent case below clears it.
		phone.setSimState(TelephonyManager.SIM_STATE_READY);
		String[] steps = { "RINGING", "IDLE", "OUT", "OFFHOOK", "IDLE" };
		boolean[] active = { true, false, true, true, false };
		for (int i = 0; i < steps.length; i++) {
			Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
			if (steps[i].equals("OUT")) {
				// An outgoing call is its own broadcast and leaves the shadow call state
				// unchanged.
				intent = new Intent(Intent.ACTION_NEW_OUTGOING_CALL);
			} else {
				// 0, 1 and 2 match the idle, ringing and off-hook constants of TelephonyManager.
				phone.setCallState(steps[i].equals("IDLE") ? 0 : steps[i].equals("RINGING") ? 1 : 2);
			}
			app.sendBroadcast(intent);
			idle(0);
			assertEquals(steps[i], active[i], GlobalState.callActive);
		}
		// Preset to true so the assert shows that an absent SIM clears the flag.
		GlobalState.callActive = true;
		phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		idle(0);
		assertFalse(GlobalState.callActive);
	}
}
