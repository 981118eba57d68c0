package com.dorvaza.voicelock.util;

import android.view.View;

/**
 * Plays the custom sound only when PKEY_USE_CUSTOM_VOICE is "2".
 */
final class CustomVoiceListener implements View.OnClickListener {

	CustomVoiceListener() {
	}
	
	/** 
	* @param view View
	*/	
	@Override
	public final void onClick(View view) {
		// Throws NullPointerException when the key has never been stored.
		if (SoundManager.settings.getStringOrNull("PKEY_USE_CUSTOM_VOICE")
				.equals("2")) {
			SoundManager.soundPool.play(SoundManager.customSoundId, 1.0F, 1.0F,
					0, 0, 1.0F);
		}
	}

}
