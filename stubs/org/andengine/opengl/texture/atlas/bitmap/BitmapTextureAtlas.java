// Stand-in for AndEngine's bitmap texture atlas (nothing is drawn): regions are cut from it, but
// nothing is uploaded.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;

public class BitmapTextureAtlas {

	/**
	 * Width and height are dropped here, while AndEngine's atlas keeps them as its size.
	 */
	public BitmapTextureAtlas(TextureManager textureManager, int width, int height) {
	}

	/** Nothing is uploaded. */
	public void load() {
	}
}
