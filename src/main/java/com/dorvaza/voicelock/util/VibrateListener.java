/*
 * Click handler that, when PKEY_VIBRITE is set, vibrates with the pattern {0, 50}: no delay, then
 * 50 ms on, played once because repeat is -1.
 */
package com.dorvaza.voicelock.util;

import android.view.View;

final class VibrateListener implements View.OnClickListener {

	VibrateListener() {
	}

	@Override
	public final void onClick(View view) {
		if (SoundManager.settings.getBoolean("PKEY_VIBRITE")) {
		    long[] pattern = new long[2];
		    pattern[1] = 50L;
		    
			SoundManager.vibrator.vibrate(pattern, -1);//震动
		}
	}

}
