/*
 * Runnable that starts the lock-screen service, building its intent from the main activity's
 * application context, so it can be posted to a handler or thread.
 */
package com.dorvaza.voicelock;

import android.content.Intent;

import com.dorvaza.voicelock.service.MyLockScreenService;

final class StartServiceRunnable implements Runnable {
	final MainActivity activity;
	StartServiceRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
        Intent startServiceIntent = new Intent(activity.getApplicationContext(), MyLockScreenService.class);
        activity.startService(startServiceIntent);
	}

}
