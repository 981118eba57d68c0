/*
 * Asks the wake-up service to start again, sent 300 ms after recognition results.
 */
package com.dorvaza.voicelock.scene;

import android.content.Intent;

final class WakeupRunnable implements Runnable {
	final SpeechCallback callback;

	WakeupRunnable(SpeechCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		intent.setAction("START_WAKEUP_SERVICE");
		callback.view.settings.getContext().sendBroadcast(intent);
	}
}
