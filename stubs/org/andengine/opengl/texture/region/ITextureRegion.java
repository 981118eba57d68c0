// Stand-in for AndEngine's texture region interface (nothing is drawn): the size a sprite takes.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
