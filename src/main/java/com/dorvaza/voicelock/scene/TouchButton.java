/*
 * Mic button of the idle view. It logs each touch action and then defers to ButtonSprite.
 */
package com.dorvaza.voicelock.scene;

import com.dorvaza.voicelock.util.Logger;
import com.dorvaza.voicelock.util.ScreenConfig;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button for the idle view that tracks drags in the shared ScreenConfig.moveCount counter before
 * normal button handling.
 */
final class TouchButton extends ButtonSprite {

	final IdleVoiceView owner;

	TouchButton(IdleVoiceView owner, float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		Logger.log("onAreaTouched" + pSceneTouchEvent.getAction());
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			ScreenConfig.moveCount = 0;
			break;
		// Release adds nothing here. Any click handling comes from ButtonSprite in the superclass
		// call.
		case TouchEvent.ACTION_UP:
			break;
		case TouchEvent.ACTION_MOVE:
			ScreenConfig.moveCount++;
			break;
		}

		// Always delegates, so ButtonSprite still updates its pressed state and click handling.
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}

}
