/*
 * Loads the app's four sound effects into one SoundPool, gets the vibrator, and installs the sound
 * and vibrate click listeners in GlobalState. init must run before any listener fires, because the
 * listeners read the static pool, sound ids, settings and vibrator that it sets.
 */
package com.dorvaza.voicelock.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.dorvaza.voicelock.R;

public final class SoundManager {
	static int tapSoundId;
	static int altSoundId;
	static int errorSoundId;
	static int customSoundId;
	static SoundPool soundPool;
	static Vibrator vibrator;
	static SettingsStore settings;

	/**
	 * @param context
	 *            Context
	 */
	public static void init(Context context) {
		settings = new SettingsStore(context);
		// At most 3 streams play at once, on the notification stream.
		soundPool = new SoundPool(3, AudioManager.STREAM_NOTIFICATION, 5);
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// SoundPool.load finishes in the background, so a play call made before loading completes
		// makes no sound.
		tapSoundId = soundPool.load(context, R.raw.start, 0);
		altSoundId = soundPool.load(context, R.raw.stop, 0);
		errorSoundId = soundPool.load(context, R.raw.error, 0);
		customSoundId = soundPool.load(context, R.raw.nlock, 0);

		GlobalState.tapListener = new TapSoundListener();
		GlobalState.errorListener = new ErrorSoundListener();
		GlobalState.altListener = new AltSoundListener();
		GlobalState.customListener = new CustomSoundListener();
		GlobalState.customListener = new CustomVoiceListener();
		GlobalState.vibrateListener = new VibrateListener();
	}

}
