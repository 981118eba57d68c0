/*
 * Click listener that closes the lock-launcher activity it was built with, whichever view was
 * clicked.
 */
package com.dorvaza.voicelock;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
	
	final LockLauncherActivity activity;
	
	FinishOnClickListener(LockLauncherActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void onClick(View view) {
    	activity.finish();
    }
}
