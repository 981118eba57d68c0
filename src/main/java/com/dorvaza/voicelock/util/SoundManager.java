package com.dorvaza.voicelock.util;

import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;

/**
 * Keeps the sound pool, vibrator and loaded sound ids in static fields; init must run before any
 * listener fires.
 */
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
		// At most 3 streams play at once, on stream type 5, the notification stream.
		soundPool = new SoundPool(3, 5, 5);
		vibrator = (Vibrator) context.getSystemService("vibrator");
		tapSoundId = SoundManager.soundPool.load(context, 2131099650, 0);
		altSoundId = SoundManager.soundPool.load(context, 2131099651, 0);
		errorSoundId = SoundManager.soundPool.load(context, 2131099648, 0);
		customSoundId = SoundManager.soundPool.load(context, 2131099649, 0);

		GlobalState.tapListener = new TapSoundListener();
		GlobalState.errorListener = new ErrorSoundListener();
		GlobalState.altListener = new AltSoundListener();
		// This value is replaced on the next line, so customListener ends up as the one that
		// checks the custom-voice setting.
		GlobalState.customListener = new CustomSoundListener();
		GlobalState.customListener = new CustomVoiceListener();
		GlobalState.vibrateListener = new VibrateListener();
	}

}
