/*
 * Handler that, for a message whose what is 1, shows the message's "value" string as a short toast
 * using the store's context; it ignores other codes.
 */
package com.dorvaza.voicelock.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

final class ToastHandler extends Handler {
	final SettingsStore settingsStore;

	ToastHandler(SettingsStore store, Looper looper) {
		super(looper);
		this.settingsStore = store;
	}

	@Override
	public final void dispatchMessage(Message message) {
		switch (message.what) {
		default:
			return;
		case 1:
			String value = message.getData().getString("value");

			try {
				// Any failure to show is logged, not rethrown.
				Toast.makeText(settingsStore.context, value, Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				Logger.log(e);
			}
		}
	}
}
