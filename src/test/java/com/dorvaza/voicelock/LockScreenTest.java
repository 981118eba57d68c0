/*
 * Exercises the lock screen activity: its clock, its date line with the lunar date, and the slide
 * gesture from the mic button onto a target. setUp stores the settings defaults, starts the lock
 * service and builds the activity, so each test begins on a running lock screen. Helpers read
 * private scene fields by reflection and send touches in scene coordinates. Each drop is judged by
 * the activity it starts, and the options decide whether it also vibrates and plays a sound.
 */
package com.dorvaza.voicelock;

import static com.dorvaza.voicelock.LockTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.MotionEvent;

import com.dorvaza.voicelock.util.LunarDate;
import com.dorvaza.voicelock.util.SoundManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs;
	ActivityController<UnLockScreenActivity> lock;
	UnLockScreenActivity a;

	@Before
	public void setUp() {
		// These are the default shared preferences with the settings defaults stored. Tests edit
		// them to switch options before sliding.
		prefs = userPhone();
		service();
		lock = Robolectric.buildActivity(UnLockScreenActivity.class).setup();
		a = lock.get();
	}

	@Test
	public void clockShowsTheTimeAndTheDateLine() {
		// Screen on: the clock refreshes on the next frame.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		// The screen-on broadcast only marks the clock; 40 ms of looper time lets a frame run and
		// redraw it.
		idle(40);
		Calendar now = new GregorianCalendar();
		Object clock = field(a, "clockEntity");
		// Each digit is a tile index; at 09:47 the tiles are 0, 9, 4, 7.
		int[] digits = { now.get(Calendar.HOUR_OF_DAY) / 10, now.get(Calendar.HOUR_OF_DAY) % 10,
				now.get(Calendar.MINUTE) / 10, now.get(Calendar.MINUTE) % 10 };
		String[] names = { "hourTens", "hourOnes", "minuteTens", "minuteOnes" };
		for (int i = 0; i < 4; i++) {
			assertEquals(names[i], digits[i], ((TiledSprite) field(clock, names[i])).getCurrentTileIndex());
		}
		// The line is month-day, two spaces, the lunar date, two spaces, the weekday in the
		// Chinese locale, then three trailing spaces.
		assertEquals(new SimpleDateFormat("MM月dd日").format(now.getTime()) + "  " + new LunarDate(now) + "  "
				+ new SimpleDateFormat("EEE", Locale.CHINA).format(now.getTime()) + "   ",
				((Text) field(clock, "dateText")).getText().toString());
	}

	@Test
	public void lunarDatesAroundNewYearsAndLeapMonths() {
		int[][] dates = { { 2027, 2, 6 }, { 2026, 2, 16 }, { 2024, 2, 9 }, { 2024, 2, 19 }, { 2024, 2, 29 },
				{ 2020, 5, 23 }, { 2033, 12, 22 } };
		String[] lunar = { "正月初一", "腊月廿九", "腊月三十", "正月初十", "正月二十", "闰四月初一", "闰冬月初一" };
		for (int i = 0; i < dates.length; i++) {
			// Months are written 1-based and passed as month - 1, because GregorianCalendar months
			// start at 0; month 2 becomes index 1, February.
			assertEquals(lunar[i], new LunarDate(new GregorianCalendar(dates[i][0], dates[i][1] - 1, dates[i][2])).toString());
		}
	}

	/** Presses the mic button, drags (the ring comes on the fifth move), drops at (x, y). */
	Intent slide(float x, float y) {
		lock.newIntent(new Intent());
		Sprite mic = a.lockButtonEntity.getMicButton();
		// The drag starts at the mic button's centre.
		float mx = mic.getX() + mic.getWidth() / 2, my = mic.getY() + mic.getHeight() / 2;
		touch(a, MotionEvent.ACTION_DOWN, mx, my);
		// Five moves at my, my-1 … my-4 pixels. By the helper's own doc, the ring appears on the
		// fifth move, so the drop below can land on a target.
		for (int i = 0; i < 5; i++) {
			touch(a, MotionEvent.ACTION_MOVE, mx, my - i);
		}
		touch(a, MotionEvent.ACTION_MOVE, x, y);
		touch(a, MotionEvent.ACTION_UP, x, y);
		// Idling runs the start the drop queued; the result is null when the drop started nothing.
		shadowOf(a.getMainLooper()).idle();
		return shadowOf(a).getNextStartedActivity();
	}

	Intent slideTo(int target) {
		// targets is a private array of the unlock scene, indexed as the tests use it: 0 camera, 1
		// dial, 2 messages, 3 no activity.
		Sprite t = ((Sprite[]) field(field(a, "unlockScene"), "targets"))[target];
		return slide(t.getX() + t.getWidth() / 2, t.getY() + t.getHeight() / 2);
	}

	ShadowSoundPool sounds() {
		// soundPool is a static of SoundManager, so field() is given the class itself.
		return shadowOf((android.media.SoundPool) field(SoundManager.class, "soundPool"));
	}

	@Test
	public void droppingTheKnobOnATargetActs() {
		// Vibration on and sound option "2", under which each drop should buzz and play the unlock
		// sound.
		prefs.edit().putBoolean("PKEY_VIBRITE", true).putString("PKEY_USE_CUSTOM_VOICE", "2").commit();
		assertNull(slideTo(3));
		// Target 3 starts nothing; the activity moves its task to the back instead.
		assertTrue(shadowOf(a).isTaskMovedToBack());
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, slideTo(0).getAction());
		assertEquals(Intent.ACTION_DIAL, slideTo(1).getAction());
		Intent messages = slideTo(2);
		assertEquals(Intent.ACTION_MAIN, messages.getAction());
		assertEquals("content://mms-sms/", messages.getDataString());
		assertArrayEquals(new long[] { 0, 50 }, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
		// Four drops, four playbacks of the unlock sound.
		assertEquals(4, sounds().getResourcePlaybacks(R.raw.nlock).size());
	}

	@Test
	public void defaultOptionsGiveNoBuzzNorSoundAndDroppingAwayDoesNothing() {
		// As on a phone whose settings screen never stored the sound option.
		prefs.edit().remove("PKEY_USE_CUSTOM_VOICE").commit();
		assertNull(slideTo(3));
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, slideTo(0).getAction());
		assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		assertFalse(sounds().wasResourcePlayed(R.raw.nlock));

		Sprite mic = a.lockButtonEntity.getMicButton();
		// A drop at the mic button's own left edge is on no target: nothing starts and the button
		// stays in the scene.
		assertNull(slide(mic.getX(), mic.getY() + mic.getHeight() / 2));
		assertTrue(a.lockButtonEntity.hasParent());
	}
}
