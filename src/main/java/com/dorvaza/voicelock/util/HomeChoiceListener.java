/*
 * Confirm-button handler for the home picker: it runs the caller's callback, then saves the chosen
 * launcher's package name and activity class name.
 */
package com.dorvaza.voicelock.util;

import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import android.view.View;

import java.util.List;

final class HomeChoiceListener implements DialogInterface.OnClickListener {
	private final View.OnClickListener callback;
	private final SettingsStore settings;
	private final List homeApps;
	private final SelectionTracker selection;

	HomeChoiceListener(View.OnClickListener listener, SettingsStore store,
			List apps, SelectionTracker tracker) {
		this.callback = listener;
		this.settings = store;
		this.homeApps = apps;
		this.selection = tracker;
	}

	/** 
	* @param dialog DialogInterface
	* @param whichButton int
	*/
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// The callback gets a null view and runs before the settings are written.
		if (this.callback != null) {
			this.callback.onClick(null);
		}
		// The index comes from SelectionTracker and relies on homeApps being in the same order as
		// the dialog options.
		this.settings.putString("PKEY_USER_DEFAULT_HOME_P",
				((ResolveInfo) this.homeApps.get(this.selection
						.getSelectedIndex())).activityInfo.packageName);

		this.settings.putString("PKEY_USER_DEFAULT_HOME_C",
				((ResolveInfo) this.homeApps.get(this.selection
						.getSelectedIndex())).activityInfo.name);
	}
}
