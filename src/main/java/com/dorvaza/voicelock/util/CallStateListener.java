/*
 * Keeps GlobalState.callActive in step with the phone: true while a call rings or is off hook, and
 * false when idle.
 */
package com.dorvaza.voicelock.util;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public final class CallStateListener extends PhoneStateListener {
	
	/** 
	* @param state int
	* @param incomingNumber String
	*/
	@Override
	public final void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		switch (state) {

		case TelephonyManager.CALL_STATE_IDLE:
			Logger.log("CALL_STATE_IDLE");
			//当前是空闲状态，没有电话接听
			GlobalState.callActive = false;
			break;
		case TelephonyManager.CALL_STATE_RINGING:
			Logger.log("CALL_STATE_RINGING");
			//当前有新的电话打入
			GlobalState.callActive = true;
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			Logger.log("CALL_STATE_OFFHOOK");
			//当前状态已经接听了一个电话。
			GlobalState.callActive = true;
			break;

		// Any other state code is treated as no call.
		default:
			GlobalState.callActive = false;
			break;
		}
	}

}
