// Stand-in for AndEngine's single-value modifier (nothing is drawn): moves one value from its start
// to its end over its duration, as its ease function says.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

abstract class ValueModifier extends EntityModifier {
	private final float duration;
	private final float from;
	private final float to;
	private final IEaseFunction ease;
	private float elapsed;

	ValueModifier(float duration, float from, float to, IEaseFunction ease) {
		super(null);
		this.duration = duration;
		this.from = from;
		this.to = to;
		this.ease = ease;
	}

	@Override
	final float step(float secondsElapsed, IEntity item) {
		float remaining = duration - elapsed;
		float used = Math.min(secondsElapsed, remaining);
		elapsed = secondsElapsed < remaining ? elapsed + secondsElapsed : duration;
		setValue(item, from + (to - from) * ease.getPercentage(elapsed, duration));
		return used;
	}

	@Override
	final boolean isDone() {
		return elapsed >= duration;
	}

	@Override
	public void reset() {
		super.reset();
		elapsed = 0;
	}

	abstract void setValue(IEntity item, float value);
}
