/*
 * Tracks whether a call is in progress and publishes it as GlobalState.callActive, which the
 * screen-off handling reads before opening the lock screen. Outgoing-call and phone-state
 * broadcasts update a static last-state value. A SIM that is not ready forces callActive off.
 */
package com.dorvaza.voicelock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dorvaza.voicelock.util.GlobalState;
import com.dorvaza.voicelock.util.Logger;

public final class PhoneStateObserver extends BroadcastReceiver {
    /**
     * Stays -1 until an outgoing call or a ringing or off-hook state is seen; while it is -1, an
     * idle state leaves callActive untouched.
     */
    private static int lastCallState = -1;

    @Override
    public final void onReceive(Context context, Intent intent) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            GlobalState.callActive = false;
        } else {
            String action = intent.getAction();
            Logger.log("PhoneStateObserver", "onReceive", "old state:" + lastCallState);
            if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                GlobalState.callActive = true;
                // Recording idle here makes the next CALL_STATE_IDLE clear callActive when this
                // outgoing call ends.
                lastCallState = TelephonyManager.CALL_STATE_IDLE;
            } else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                switch (telephonyManager.getCallState()) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        Logger.log("CALL_STATE_IDLE");
                        if (lastCallState != -1) {
                            // This value only needs to differ from -1, so every later idle keeps
                            // clearing the flag.
                            lastCallState = 3;
                            GlobalState.callActive = false;
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        lastCallState = TelephonyManager.CALL_STATE_RINGING;
                        Logger.log("CALL_STATE_OFFHOOK");
                        GlobalState.callActive = true;
                        break;
                    // Off-hook only records the state; callActive keeps the value that ringing or
                    // an outgoing call gave it.
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Logger.log("CALL_STATE_OFFHOOK");
                        lastCallState = TelephonyManager.CALL_STATE_OFFHOOK;
                        break;
                }
            }
        }
    }
}
