// Stand-in for AndEngine's modifier (nothing is drawn): changes an item over time as it is updated.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances by up to the given seconds and returns the seconds used. */
	float onUpdate(float secondsElapsed, T item);

	boolean isFinished();

	void reset();
}
