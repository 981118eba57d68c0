/*
 * Button sprite for the listening view that passes each touch on to TiledSprite's own handling
 * after updating the move counter or posting to the handler.
 */
package com.dorvaza.voicelock.scene;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.dorvaza.voicelock.util.ScreenConfig;

/**
 * Listening button: a release sends message 4 to the handler, and moves are counted in
 * ScreenConfig.moveCount.
 */
final class TiledTouchSprite extends TiledSprite {
	final ListeningVoiceView view;

	TiledTouchSprite(ListeningVoiceView listeningVoiceView, float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.view = listeningVoiceView;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			// A new press restarts the shared drag count.
			ScreenConfig.moveCount = 0;
			break;
		case TouchEvent.ACTION_UP:
			view.handler.sendEmptyMessage(4);

			break;
		case TouchEvent.ACTION_MOVE:
			ScreenConfig.moveCount++;
			break;
		}

		// The result of the superclass call decides whether the touch counts as handled.
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}

}
