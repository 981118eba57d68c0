/*
 * Click handler that plays the sound loaded as tapSoundId once, at full volume.
 */
package com.dorvaza.voicelock.util;

import android.view.View;

final class TapSoundListener implements View.OnClickListener{

	TapSoundListener() {
	}
	
	/** 
	* @param view View
	*/
	@Override
	public final void onClick(View view) {
		SoundManager.soundPool.play(SoundManager.tapSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
	}

}
