package com.dorvaza.voicelock.util;

import android.util.Log;

/**
 * The app's log, written under one tag through android.util.Log.
 */
public final class Logger {
	private static final String TAG = "VoiceLock";

	public static void log(String msg) {
		// A null message is logged as the text "null".
		Log.d(TAG, String.valueOf(msg));
	}

	public static void log(Throwable e) {
		// The throwable's text is the message, with its stack trace attached.
		Log.e(TAG, String.valueOf(e), e);
	}

	public static void log(String className, String method, String msg) {
		Log.d(TAG, className + "." + method + ": " + msg);
	}
}
