// Stand-in for AndEngine's tiled texture region (nothing is drawn): an image cut into columns and
// rows of equal tiles; its width and height are those of one tile.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int tileCount;

	public TiledTextureRegion(float imageWidth, float imageHeight, int tileColumns, int tileRows) {
		super(imageWidth / tileColumns, imageHeight / tileRows);
		tileCount = tileColumns * tileRows;
	}

	@Override
	public int getTileCount() {
		return tileCount;
	}
}
