// Stand-in for AndEngine's scale-at modifier (nothing is drawn): scales the entity linearly about
// a given centre.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleAtModifier extends ScaleModifier {
	private final float centerX;
	private final float centerY;

	public ScaleAtModifier(float duration, float fromScale, float toScale, float centerX, float centerY) {
		super(duration, fromScale, toScale);
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	void setValue(IEntity item, float value) {
		item.setScaleCenter(centerX, centerY);
		super.setValue(item, value);
	}
}
