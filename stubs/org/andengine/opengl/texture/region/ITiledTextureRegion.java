// Stand-in for AndEngine's tiled texture region interface (nothing is drawn): the size of one
// tile, and how many tiles there are.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
