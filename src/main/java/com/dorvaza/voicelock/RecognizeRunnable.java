/*
 * Starts voice recognition on a worker thread: it marks the shared state as recognizing and
 * broadcasts a request to stop the wakeup service. It then notifies the tap listener, waits 300 ms
 * and starts the speech engine with the shared parameters, or reports an error through the error
 * listener when no engine exists.
 */
package com.dorvaza.voicelock;

import android.content.Intent;

import com.dorvaza.voicelock.util.GlobalState;
import com.dorvaza.voicelock.util.RecognitionState;

final class RecognizeRunnable implements Runnable {
	final UnLockScreenActivity activity;
	RecognizeRunnable(UnLockScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		GlobalState.state = RecognitionState.RECONGING;
		Intent intent = new Intent();
		intent.setAction("STOP_WAKEUP_SERVICE");
		activity.sendBroadcast(intent);
		if (GlobalState.tapListener != null) {
			GlobalState.tapListener.onClick(null);
		}
		
		// An interruption is only printed, and the start still goes ahead.
		try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		
		if (GlobalState.speechEngine != null) {
			GlobalState.speaking = true;
			GlobalState.speechEngine.start(GlobalState.viteParams);
		}else {
			GlobalState.errorListener.onClick(null);
		}
	}

}
