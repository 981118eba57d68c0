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
		// A key that has never been stored plays nothing.
		if ("2".equals(SoundManager.settings.getStringOrNull("PKEY_USE_CUSTOM_VOICE"))) {
			SoundManager.soundPool.play(SoundManager.customSoundId, 1.0F, 1.0F,
					0, 0, 1.0F);
		}
	}

}
