/*
 * Receives device-admin broadcasts, logs each one's action and then hands it to the standard
 * DeviceAdminReceiver behavior. Enabling, disabling and password events therefore have no effect
 * here beyond the log.
 */
package com.dorvaza.voicelock.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvaza.voicelock.util.Logger;

public class AdminReceiver extends DeviceAdminReceiver {
    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        Logger.log(intent.getAction());
        return super.onDisableRequested(context, intent);
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        Logger.log(intent.getAction());
        super.onDisabled(context, intent);
    }

    @Override
    public void onEnabled(Context context, Intent intent) {
        Logger.log(intent.getAction());
        super.onEnabled(context, intent);
    }

    @Override
    public void onPasswordChanged(Context context, Intent intent) {
        Logger.log(intent.getAction());
        super.onPasswordChanged(context, intent);
    }

    @Override
    public void onPasswordFailed(Context context, Intent intent) {
        Logger.log(intent.getAction());
        super.onPasswordFailed(context, intent);
    }

    @Override
    public void onPasswordSucceeded(Context context, Intent intent) {
        Logger.log(intent.getAction());
        super.onPasswordSucceeded(context, intent);
    }

    /**
     * DeviceAdminReceiver.onReceive dispatches to the callbacks above, so one admin broadcast is
     * logged here and again in the callback it reaches.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log(intent.getAction());
        super.onReceive(context, intent);
    }
}
