/*
 * Stand-in for the Umeng update service: no server is reached and nothing is downloaded. The
 * latest version is the one a test gives through setLatestVersion; without it there is never an
 * update.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class UmengUpdateAgent {
	private static final String TAG = "UmengUpdateAgent";
	private static UmengUpdateListener listener;
	private static boolean autoPopup = true;
	private static int latestVersionCode;
	private static String latestVersionName;

	private UmengUpdateAgent() {
	}

	/**
	 * Sets the version the service offers, for tests; versionCode 0 offers none.
	 */
	public static void setLatestVersion(int versionCode, String versionName) {
		latestVersionCode = versionCode;
		latestVersionName = versionName;
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	/**
	 * Answers after this returns, on the main looper, to the listener set by then: 0 with the
	 * offered version when it is newer than the app's versionCode, else 1.
	 */
	public static void update(final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				UpdateResponse response = null;
				try {
					PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
					Log.i(TAG, "installed " + info.versionName + " (" + info.versionCode + ")");
					if (latestVersionCode > info.versionCode) {
						response = new UpdateResponse(latestVersionCode, latestVersionName);
					}
				} catch (PackageManager.NameNotFoundException e) {
					Log.e(TAG, "no package info", e);
				}
				if (response != null && autoPopup) {
					showUpdateDialog(context, response);
				}
				if (listener != null) {
					listener.onUpdateReturned(response != null ? 0 : 1, response);
				}
			}
		});
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context)
				.setTitle("发现新版本")
				.setMessage("最新版本: " + response.version)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
