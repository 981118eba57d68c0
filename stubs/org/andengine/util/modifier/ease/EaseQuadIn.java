// Stand-in for AndEngine's EaseQuadIn (nothing is drawn): changes slow at first, speeding up as the square of time.
package org.andengine.util.modifier.ease;

public final class EaseQuadIn implements IEaseFunction {
	private static final EaseQuadIn INSTANCE = new EaseQuadIn();

	private EaseQuadIn() {
	}

	public static EaseQuadIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float secondsElapsed, float duration) {
		return (secondsElapsed / duration) * (secondsElapsed / duration);
	}
}
