/*
 * Runs the lock service's screen work by message code: 1 opens UnLockScreenActivity in a new task,
 * 2 restores the system keyguard and 3 disables it when settings allow. Other codes do nothing.
 */
package com.dorvaza.voicelock.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dorvaza.voicelock.UnLockScreenActivity;

final class LockMessageHandler extends Handler {
    final MyLockScreenService service;

    LockMessageHandler(MyLockScreenService lockService) {
        super();
        service = lockService;
    }

    @Override
    public final void dispatchMessage(Message message) {
        switch (message.what) {
            case 1:
                Intent intent = new Intent();
                // NEW_TASK is needed because the activity is started from a Service context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(service, UnLockScreenActivity.class);
                service.startActivity(intent);
                return;
            case 2:
                service.reenableKeyguard();
                return;
            case 3:
                service.disableKeyguardIfNeeded();
                return;
        }
    }
}
