/*
 * Thin wrapper over the app's default SharedPreferences. A read of a missing key returns a
 * default: "" for getString(key), null for getStringOrNull, and false for both boolean getters.
 */
package com.dorvaza.voicelock.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

public final class SettingsStore {
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	Context context;
	private Handler handler;
	private static boolean enabled = true;

	/** 
	* @param context Context
	*/
	public SettingsStore(Context context) {
		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		editor = prefs.edit();
		// The handler is bound to the main looper, so ToastHandler shows its toasts on the UI
		// thread whichever thread sends the message.
		handler = new ToastHandler(this, this.context.getMainLooper());
	}

	public final Context getContext() {
		return context;
	}

	public final String getString(String key, String defVal) {
		return prefs.getString(key, defVal);
	}

	public final String getString(String key) {
		return prefs.getString(key, "");
	}

	public final boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public final void putString(String key, String value) {
		editor.putString(key, value);

		// commit writes synchronously, so the value is stored when putString returns.
		editor.commit();
	}

	/** 
	* @param key String
	* @return boolean
	*/
	public final boolean getBooleanSafe(String key) {
		if (prefs != null) {
			return prefs.getBoolean(key, false);
		} else {
			return false;
		}
	}

	public final String getStringOrNull(String key) {
		return prefs.getString(key, null);
	}
}
