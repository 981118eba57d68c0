// Stand-in for AndEngine's sprite (nothing is drawn): an entity sized by its texture region, with
// hit and overlap tests on its bounds.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private int blendSource;
	private int blendDestination;

	public Sprite(float x, float y, ITextureRegion textureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y);
		setSize(textureRegion.getWidth(), textureRegion.getHeight());
	}

	/**
	 * Tests the plain box from position and size, ignoring scale and rotation, where AndEngine
	 * tests the transformed shape.
	 */
	public boolean contains(float x, float y) {
		return x >= getX() && x < getX() + getWidth() && y >= getY() && y < getY() + getHeight();
	}

	public boolean collidesWith(Sprite other) {
		return getX() < other.getX() + other.getWidth() && other.getX() < getX() + getWidth()
				&& getY() < other.getY() + other.getHeight() && other.getY() < getY() + getHeight();
	}

	public boolean onAreaTouched(TouchEvent event, float touchAreaLocalX, float touchAreaLocalY) {
		return false;
	}

	public void setBlendFunction(int source, int destination) {
		blendSource = source;
		blendDestination = destination;
	}
}
