/*
 * Sets up the Umeng feedback SDK with dialog-style reply alerts, opens its feedback screen, then
 * finishes at once, showing no interface of its own.
 */
package com.dorvaza.voicelock;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;

public class SetUmengFeedBack extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UMFeedbackService.enableNewReplyNotification( this , NotificationType.AlertDialog );
		UMFeedbackService.openUmengFeedbackSDK(this);		
		UMFeedbackService.setGoBackButtonVisible();
		// Finishing right away means this activity serves only as a launcher for the feedback
		// screen.
		finish();
	}

	
}
