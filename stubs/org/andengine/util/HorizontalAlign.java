// Stand-in for AndEngine's horizontal alignment (nothing is drawn).
package org.andengine.util;

public enum HorizontalAlign {
	/**
	 * AndEngine's alignment also has RIGHT, which this stub lacks.
	 */
	LEFT, CENTER
}
