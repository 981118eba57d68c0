// Stand-in for AndEngine's animated sprite (nothing is drawn): steps through all its tiles in a
// loop as the engine updates it.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private long frameMillis;
	private float animationSeconds;

	public AnimatedSprite(float x, float y, ITiledTextureRegion tiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, tiledTextureRegion, vertexBufferObjectManager);
	}

	public void animate(long frameDurationMillis) {
		frameMillis = frameDurationMillis;
		animationSeconds = 0;
		setCurrentTileIndex(0);
	}

	@Override
	protected void onManagedUpdate(float secondsElapsed) {
		super.onManagedUpdate(secondsElapsed);
		if (frameMillis > 0) {
			animationSeconds += secondsElapsed;
			setCurrentTileIndex((int) (animationSeconds * 1000 / frameMillis) % getTileCount());
		}
	}
}
