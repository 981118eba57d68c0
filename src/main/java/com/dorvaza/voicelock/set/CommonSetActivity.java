/*
 * Preference screen whose creation adds nothing beyond what the base activity does.
 */
package com.dorvaza.voicelock.set;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class CommonSetActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
