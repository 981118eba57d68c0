/*
 * A knob sprite that passes each touch in its area to UnlockScene.handleTouch first, then returns
 * whatever the normal Sprite touch handling returns.
 */
package com.dorvaza.voicelock.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class KnobSprite extends Sprite {

	final UnlockScene scene;

	KnobSprite(UnlockScene unlockScene, float x, float y, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(x, y, pTextureRegion, pVertexBufferObjectManager);
		scene=unlockScene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent evT, float evX, float evY) {
		scene.handleTouch(evT, evX, evY);
		return super.onAreaTouched(evT, evX, evY);
	}
	
}
