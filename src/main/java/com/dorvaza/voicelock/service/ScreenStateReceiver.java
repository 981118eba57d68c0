/*
 * Drives the lock service from screen broadcasts. Screen-off and user-present schedule the
 * keyguard cycle, and screen-off may also open the lock activity. Screen-on cancels that launch if
 * it is still queued. Every broadcast ends by posting code 3 for an immediate keyguard disable.
 */
package com.dorvaza.voicelock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvaza.voicelock.util.GlobalState;
import com.dorvaza.voicelock.util.Logger;
import com.dorvaza.voicelock.util.ScreenConfig;

final class ScreenStateReceiver extends BroadcastReceiver {
    final MyLockScreenService service;

    ScreenStateReceiver(MyLockScreenService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger.log(intent.getAction());
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            service.scheduleLock();
            if (service.settings.getBoolean("PKEY_START_LOCK") && !GlobalState.callActive) {
                // Skipped while a call is active, as reported by PhoneStateObserver; the wake lock
                // is released by itself after 2000 ms.
                service.wakeLock.acquire(2000L);
                service.handler.sendEmptyMessage(1);
            }
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            Intent screenOn = new Intent();
            screenOn.setAction("FKEY_SCREENON");
            service.sendBroadcast(screenOn);
            ScreenConfig.frameCount = 0;
            service.handler.removeMessages(1);
        } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            service.scheduleLock();
        }
        service.handler.sendEmptyMessage(3);
    }
}
