// Stand-in for AndEngine's EaseExponentialOut (nothing is drawn): changes fast at first, slowing down exponentially.
package org.andengine.util.modifier.ease;

public final class EaseExponentialOut implements IEaseFunction {
	private static final EaseExponentialOut INSTANCE = new EaseExponentialOut();

	private EaseExponentialOut() {
	}

	public static EaseExponentialOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float secondsElapsed, float duration) {
		return secondsElapsed >= duration ? 1 : 1 - (float) Math.pow(2, -10 * secondsElapsed / duration);
	}
}
