/*
 * Stand-in for the Umeng feedback service: its screens and server are not rebuilt; nothing is
 * sent and each request is only logged.
 */
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public final class UMFeedbackService {
	private static final String TAG = "UMFeedbackService";

	private UMFeedbackService() {
	}

	public static void enableNewReplyNotification(Context context, NotificationType type) {
		Log.i(TAG, "enableNewReplyNotification " + type);
	}

	public static void openUmengFeedbackSDK(Context context) {
		Log.i(TAG, "openUmengFeedbackSDK from " + context.getClass().getName());
	}

	public static void setGoBackButtonVisible() {
		Log.i(TAG, "setGoBackButtonVisible");
	}
}
