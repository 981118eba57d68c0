// Stand-in for AndEngine's loop modifier (nothing is drawn): restarts its modifier each time it
// finishes, and never finishes itself.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier modifier;

	public LoopEntityModifier(IEntityModifier modifier) {
		super(null);
		this.modifier = modifier;
	}

	@Override
	float step(float secondsElapsed, IEntity item) {
		float left = secondsElapsed;
		while (left > 0) {
			float used = modifier.onUpdate(left, item);
			if (!modifier.isFinished()) {
				break;
			}
			modifier.reset();
			if (used <= 0) {
				break;
			}
			left -= used;
		}
		return secondsElapsed;
	}

	@Override
	boolean isDone() {
		return false;
	}
}
