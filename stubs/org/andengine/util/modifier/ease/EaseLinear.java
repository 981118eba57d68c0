// Stand-in for AndEngine's EaseLinear (nothing is drawn): changes evenly.
package org.andengine.util.modifier.ease;

public final class EaseLinear implements IEaseFunction {
	private static final EaseLinear INSTANCE = new EaseLinear();

	private EaseLinear() {
	}

	public static EaseLinear getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float secondsElapsed, float duration) {
		return secondsElapsed / duration;
	}
}
