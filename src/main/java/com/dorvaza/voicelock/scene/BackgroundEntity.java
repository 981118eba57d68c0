/*
 * Draws the full-screen background image as one child sprite placed at the scene origin.
 */
package com.dorvaza.voicelock.scene;

import android.opengl.GLES20;

import com.dorvaza.voicelock.util.Logger;
import com.dorvaza.voicelock.util.UiResourceHolder;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

public final class BackgroundEntity extends Entity {

	public BackgroundEntity(Engine engine) {
		sprite = new Sprite(0, 0, UiResourceHolder.getInstance().backgroundRegion, engine
				.getVertexBufferObjectManager());
		// Standard non-premultiplied alpha blending, so transparent pixels in the background
		// texture show whatever lies beneath.
		sprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(sprite);
	}

	public Sprite sprite;

	@Override
	public void onAttached() {
		super.onAttached();
		Logger.log("onAttached");

	}

}
