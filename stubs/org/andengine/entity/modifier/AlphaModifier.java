// Stand-in for AndEngine's alpha modifier (nothing is drawn): fades the entity linearly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;

public class AlphaModifier extends ValueModifier {

	public AlphaModifier(float duration, float fromAlpha, float toAlpha) {
		super(duration, fromAlpha, toAlpha, EaseLinear.getInstance());
	}

	@Override
	void setValue(IEntity item, float value) {
		item.setAlpha(value);
	}
}
