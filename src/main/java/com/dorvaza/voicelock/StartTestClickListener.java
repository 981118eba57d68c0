/*
 * Click listener on the main activity that opens the unlock screen as a test run, marking the
 * intent with the extra "from" set to "test".
 */
package com.dorvaza.voicelock;

import android.content.Intent;
import android.view.View;

final class StartTestClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	StartTestClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, UnLockScreenActivity.class);
        intent.putExtra("from", "test");
        activity.startActivity(intent);
	}
}
