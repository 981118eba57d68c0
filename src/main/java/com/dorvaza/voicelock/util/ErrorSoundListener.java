/*
 * Click handler that sets GlobalState.state to ERROR and then plays the error sound SoundManager
 * loaded.
 */
package com.dorvaza.voicelock.util;

import android.view.View;

final class ErrorSoundListener implements View.OnClickListener {
	ErrorSoundListener() {
	}
	
	/** 
	* @param view View
	*/
	@Override
	public final void onClick(View view) {
		// 设置识别状态为错误
		GlobalState.state = RecognitionState.ERROR;
		SoundManager.soundPool.play(SoundManager.errorSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
	}

	
	
}
