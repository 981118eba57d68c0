/*
 * Click handler that plays the sound SoundManager loaded as altSoundId once, at full volume on
 * both channels.
 */
package com.dorvaza.voicelock.util;

import android.view.View;

final class AltSoundListener implements View.OnClickListener{

	AltSoundListener(){
	}
	
	/** 
	* @param view View
	*/
	@Override
	public final void onClick(View view) {
		SoundManager.soundPool.play(SoundManager.altSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
	}

}
