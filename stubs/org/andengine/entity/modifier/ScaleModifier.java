// Stand-in for AndEngine's scale modifier (nothing is drawn): scales the entity linearly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;

public class ScaleModifier extends ValueModifier {

	public ScaleModifier(float duration, float fromScale, float toScale) {
		super(duration, fromScale, toScale, EaseLinear.getInstance());
	}

	@Override
	void setValue(IEntity item, float value) {
		item.setScale(value);
	}
}
