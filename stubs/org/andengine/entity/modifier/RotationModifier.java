// Stand-in for AndEngine's rotation modifier (nothing is drawn): turns the entity, in degrees, as
// its ease function says.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends ValueModifier {

	public RotationModifier(float duration, float fromRotation, float toRotation, IEaseFunction ease) {
		super(duration, fromRotation, toRotation, ease);
	}

	@Override
	void setValue(IEntity item, float value) {
		item.setRotation(value);
	}
}
