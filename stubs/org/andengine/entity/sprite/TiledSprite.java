// Stand-in for AndEngine's tiled sprite (nothing is drawn): sized as one tile, showing the current
// tile index.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
	private final int tileCount;
	private int currentTileIndex;

	public TiledSprite(float x, float y, ITiledTextureRegion tiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, tiledTextureRegion, vertexBufferObjectManager);
		tileCount = tiledTextureRegion.getTileCount();
	}

	public int getTileCount() {
		return tileCount;
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	public void setCurrentTileIndex(int index) {
		if (index < 0 || index >= tileCount) {
			throw new IndexOutOfBoundsException("Tile " + index + " of " + tileCount);
		}
		currentTileIndex = index;
	}
}
