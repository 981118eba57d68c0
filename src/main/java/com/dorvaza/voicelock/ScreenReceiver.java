/*
 * Broadcast receiver that the unlock activity registers for two custom actions: screen-on starts
 * automatic recognition when the setting allows it, and the finish action closes the activity.
 */
package com.dorvaza.voicelock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenReceiver extends BroadcastReceiver {
	final UnLockScreenActivity activity;
	ScreenReceiver(UnLockScreenActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("FKEY_SCREENON")) {
			if(activity.settings.getBoolean("PKEY_AUTO_REC")) {
				// Dropping any pending message 9 first means repeated screen-on broadcasts queue
				// only one auto-start.
				activity.handler.removeMessages(9);
				activity.handler.sendEmptyMessageDelayed(9, 100);
			}
		} else if (intent.getAction().equals("FKEY_FNISH")) {
			activity.finish();
		}
	}
}
