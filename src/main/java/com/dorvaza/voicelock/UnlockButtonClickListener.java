/*
 * Mic button listener: it posts message 4 to toggle recognition and shows the listening view. The
 * unlock activity's handler also calls it directly with a null sprite for automatic starts.
 */
package com.dorvaza.voicelock;

import org.andengine.entity.sprite.ButtonSprite;

final class UnlockButtonClickListener implements ButtonSprite.OnClickListener {
	
	final UnLockScreenActivity activity;
	
	UnlockButtonClickListener(UnLockScreenActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY){
		activity.handler.sendEmptyMessage(4);
		activity.switchEntity(activity.recognizeButtonEntity);
		
	}
}
