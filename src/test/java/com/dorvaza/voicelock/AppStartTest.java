/*
 * Robolectric tests that start the app's components as the system would. The first checks that the
 * launcher resolves to MainActivity, which shows the contact preference and starts
 * MyLockScreenService. The second runs the lock screen service through its life and then checks
 * that UnLockScreenActivity builds a scene. The third checks the admin receiver's declaration and
 * that every device admin broadcast reaches it. The tests share only the application object.
 */
package com.dorvaza.voicelock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DeviceAdminInfo;
import android.app.admin.DeviceAdminReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.dorvaza.voicelock.service.MyLockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherOpensSettingsAndStartsService() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
		assertEquals(MainActivity.class.getName(), name);
		MainActivity a = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		assertNotNull(a.findPreference("PKEY_UPDATE_CONTACT"));
		Intent started = null;
		// Polls the started-service queue up to 100 times, 20 ms apart (about 2 s), stopping at
		// the first intent; started stays null if none comes.
		for (int i = 0; i < 100 && (started = shadowOf(app).getNextStartedService()) == null; i++) Thread.sleep(20);
		// Comparing against null when nothing started makes the assertion show the missing
		// component instead of throwing a NullPointerException.
		assertEquals(new ComponentName(app, MyLockScreenService.class), started == null ? null : started.getComponent());
	}

	@Test
	public void lockScreenAndServiceStart() {
		Robolectric.buildService(MyLockScreenService.class).create().startCommand(0, 1).destroy();
		ActivityController<UnLockScreenActivity> c = Robolectric.buildActivity(UnLockScreenActivity.class).setup();
		// Runs the main looper's tasks due within 100 ms of simulated time, so work posted during
		// setup is done before the scene is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertNotNull(c.get().getEngine().getScene());
		c.pause().stop().destroy();
	}

	@Test
	public void adminReceiverAnswersDeviceAdminBroadcasts() throws Exception {
		Intent in = new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setPackage(app.getPackageName());
		List<ResolveInfo> r = app.getPackageManager().queryBroadcastReceivers(in, PackageManager.GET_META_DATA);
		// DeviceAdminInfo checks the BIND_DEVICE_ADMIN permission and the device-admin meta-data
		assertTrue(new DeviceAdminInfo(app, r.get(0)).usesPolicy(DeviceAdminInfo.USES_POLICY_WATCH_LOGIN));
		assertEquals("com.dorvaza.voicelock.receiver.AdminReceiver", r.get(0).activityInfo.name);
		// Drops earlier log entries so only this test's broadcasts are counted.
		ShadowLog.clear();
		for (String act : new String[] { DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED,
				DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLE_REQUESTED, DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED,
				DeviceAdminReceiver.ACTION_PASSWORD_CHANGED, DeviceAdminReceiver.ACTION_PASSWORD_FAILED,
				DeviceAdminReceiver.ACTION_PASSWORD_SUCCEEDED }) {
			// Each broadcast is aimed at the receiver's component and the looper is idled, so its
			// logs land before the next action is sent.
			app.sendBroadcast(new Intent(act).setComponent(new ComponentName(app, r.get(0).activityInfo.name)));
			shadowOf(Looper.getMainLooper()).idle();
		}
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("VoiceLock");
		// onReceive logs each action, then the matching callback logs it again
		assertEquals(12, logs.size());
		// Six actions with two entries each give 12, so index 11 is the last entry, from the
		// password-succeeded broadcast.
		assertEquals(DeviceAdminReceiver.ACTION_PASSWORD_SUCCEEDED, logs.get(11).msg);
	}
}
