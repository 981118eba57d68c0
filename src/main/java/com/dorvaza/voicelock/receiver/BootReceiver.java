/*
 * On any broadcast it receives, logs the action and starts MyLockScreenService, so the lock
 * service runs again without the app being opened.
 */
package com.dorvaza.voicelock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvaza.voicelock.service.MyLockScreenService;
import com.dorvaza.voicelock.util.Logger;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log(intent.getAction());
        context.startService(new Intent(context, MyLockScreenService.class));
    }
}
