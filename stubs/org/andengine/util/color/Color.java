// Stand-in for AndEngine's colour constants (nothing is drawn).
package org.andengine.util.color;

public final class Color {
	/** Opaque white packed as alpha, blue, green, red bytes. */
	public static final int WHITE_ABGR_PACKED_INT = 0xFFFFFFFF;

	private Color() {
	}
}
