/*
 * Click handler that plays the sound loaded as customSoundId once, at full volume, with no
 * condition.
 */
package com.dorvaza.voicelock.util;

import android.view.View;

final class CustomSoundListener implements View.OnClickListener{

	CustomSoundListener() {
	}

	/** 
	* @param view View
	*/
	@Override
	public final void onClick(View view) {
		SoundManager.soundPool.play(SoundManager.customSoundId,1.0F, 1.0F, 0, 0, 1.0F);
	}

}
