package com.dorvaza.voicelock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorvaza.voicelock.service.MyLockScreenService;
import com.dorvaza.voicelock.util.GlobalState;
import com.dorvaza.voicelock.util.RecognitionState;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/** What the lock tests share: the phone as the user left it, the lock screen's touches, waits. */
final class LockTestSupport {
	/**
	 * The settings screen, once opened, has stored its defaults; the lock service runs; the
	 * microphone hears silence at its real pace. Returns the preferences the options go to.
	 */
	static SharedPreferences userPhone() {
		Context app = RuntimeEnvironment.getApplication();
		// With readAgain false, only keys that have no value yet get their defaults from the
		// settings screen's XML.
		PreferenceManager.setDefaultValues(app, R.xml.prefernces, false);
		// These statics outlive a test, so each test starts with no call and recognition in
		// NORMAL.
		GlobalState.callActive = false;
		GlobalState.state = RecognitionState.NORMAL;
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] b, int off, int len, boolean blocking) {
				try {
					// 20 ms for each read gives silence at a real pace. The buffer is never
					// written, yet every requested byte counts as read.
					Thread.sleep(20);
				} catch (InterruptedException e) {
					// An interrupt makes the read return nothing, so a reading thread can stop.
					return 0;
				}
				return len;
			}
		});
		return PreferenceManager.getDefaultSharedPreferences(app);
	}

	static MyLockScreenService service() {
		// The service is only created. Nothing sends it a start command.
		return Robolectric.buildService(MyLockScreenService.class).create().get();
	}

	static void idle(long ms) {
		// Advances the main looper's clock by ms and runs what is due. With 0, only tasks already
		// due run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A touch on the content view at a point of the scene (camera coordinates). */
	static void touch(UnLockScreenActivity a, int action, float x, float y) {
		// The first child of the content view is the view the engine draws into.
		View v = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		// Scales scene coordinates to view pixels. For example, a 480-wide camera on a 960-px view
		// maps x 100 to 200.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * v.getWidth() / a.getEngine().getCamera().getWidth(),
				y * v.getHeight() / a.getEngine().getCamera().getHeight(), 0));
	}

	static void tap(UnLockScreenActivity a, Sprite s) {
		touch(a, MotionEvent.ACTION_DOWN, s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
		touch(a, MotionEvent.ACTION_UP, s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
	}

	/** Lets the lock screen run (its frames, the engine's threads) until the condition holds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// A ten-second wall-clock limit. Each round gives the looper 33 ms, about one frame, and
		// the engine's threads 10 ms of real time.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle(33);
			Thread.sleep(10);
		}
	}

	/** The listening view's prompt, shown once the microphone is ready. */
	static Entity hint(UnLockScreenActivity a) {
		return (Entity) field(a.recognizeButtonEntity, "hintText");
	}

	/** A private part of the scene (or a static of a class), which nothing else hands out. */
	static Object field(Object o, String name) {
		// A Class argument reads a static. Otherwise the lookup walks from the object's class up
		// through its superclasses.
		for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException | IllegalAccessException e) {
				// looked up in the superclass
			}
		}
		// No class in the chain declares the field.
		throw new IllegalArgumentException(name);
	}
}
