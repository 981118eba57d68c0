// Stand-in for AndEngine's entity modifier base (nothing is drawn): tells its listener when it
// starts and when it finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

abstract class EntityModifier implements IEntityModifier {
	private final IEntityModifierListener listener;
	private boolean started;
	private boolean finished;

	EntityModifier(IEntityModifierListener listener) {
		this.listener = listener;
	}

	@Override
	public final float onUpdate(float secondsElapsed, IEntity item) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			if (listener != null) {
				listener.onModifierStarted(this, item);
			}
		}
		float used = step(secondsElapsed, item);
		if (isDone()) {
			finished = true;
			if (listener != null) {
				listener.onModifierFinished(this, item);
			}
		}
		return used;
	}

	/** Advances by up to the given seconds and returns the seconds used. */
	abstract float step(float secondsElapsed, IEntity item);

	abstract boolean isDone();

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void reset() {
		started = false;
		finished = false;
	}
}
