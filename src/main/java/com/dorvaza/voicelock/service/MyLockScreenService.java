/*
 * Runs as a foreground service that, when settings allow, disables the system keyguard and lets
 * its screen receiver open UnLockScreenActivity after the screen goes off. ScreenStateReceiver
 * calls scheduleLock and posts codes to LockMessageHandler, which calls back into
 * disableKeyguardIfNeeded and reenableKeyguard. The shared keyguardLock is created on the first
 * disable. onCreate sets settings and wakeLock, which the receiver reads.
 */
package com.dorvaza.voicelock.service;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dorvaza.voicelock.contacts.SpeechEngineStarter;
import com.dorvaza.voicelock.util.CallStateListener;
import com.dorvaza.voicelock.util.Logger;
import com.dorvaza.voicelock.util.SettingsStore;
import com.dorvaza.voicelock.util.SoundManager;

public class MyLockScreenService extends Service {


    /**
     * Milliseconds between re-enabling the keyguard and the delayed disable in scheduleLock.
     */
    private final int lockDelay = 600;
    private KeyguardManager.KeyguardLock keyguardLock;
    private IntentFilter intentFilter;
    PowerManager.WakeLock wakeLock;
    private SpeechEngineStarter contactSync;
    SettingsStore settings;
    Handler handler = new LockMessageHandler(this);
    private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
    private PhoneStateListener callStateListener = new CallStateListener();

    /**
     * Re-enables the keyguard now and disables it again 600 ms later. Removing any queued code 3
     * first means repeated calls within that window leave only one pending disable.
     */
    public final void scheduleLock() {
        reenableKeyguard();
        handler.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, lockDelay);
    }

    public final void disableKeyguardIfNeeded() {
        if (keyguardLock == null) {
            // Created once and reused, so reenableKeyguard does nothing until the first disable
            // attempt.
            keyguardLock = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("");
        }
        // Disables only when PKEY_START_LOCK is on and PKEY_SHOW_SYSTEM is off; otherwise the
        // system keyguard stays in place.
        if (settings.getBoolean("PKEY_START_LOCK") && !settings.getBooleanSafe("PKEY_SHOW_SYSTEM")) {
            keyguardLock.disableKeyguard();
        }
    }

    public final void reenableKeyguard() {
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start the service but cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        settings = new SettingsStore(getApplicationContext());
        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(screenReceiver, intentFilter);
        SoundManager.init(getApplicationContext());
        contactSync = new SpeechEngineStarter(this);
        contactSync.startEngine();
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        // Running in the foreground makes the system less likely to kill the service; 10001 is the
        // notification id.
        startForeground(10001, new Notification());
        // The wake lock is only created here; ScreenStateReceiver acquires it for two seconds on
        // screen-off.
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "SimpleTimer");
    }

    @Override
    public void onDestroy() {
        Logger.log("onDestroy");
        super.onDestroy();
        // The screen receiver and the call listener go, no delayed disable is left pending, and
        // the system keyguard comes back.
        unregisterReceiver(screenReceiver);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        handler.removeMessages(3);
        reenableKeyguard();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startid) {
        Logger.log("onstart");
        // A null intent, as on a restart by the system, skips the action check; only
        // PKEY_UPDATE_CONTACT triggers another startEngine call.
        if (intent != null) {
            String intentAction = intent.getAction();
            if (intentAction != null && intentAction.equals("PKEY_UPDATE_CONTACT")) {
                contactSync.startEngine();
            }
        }
        return super.onStartCommand(intent, flags, startid);
    }
}
