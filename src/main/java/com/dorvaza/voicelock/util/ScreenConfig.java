package com.dorvaza.voicelock.util;

/**
 * Static screen values that start as 480x800 portrait with no offset.
 */
public final class ScreenConfig {
	public static int width;
	public static int height;
	public static int offsetX;
	public static int offsetY;
	public static boolean landscape;

	static {
		width = 480;
		height = 800;
		offsetX = 0;
		offsetY = 0;
		landscape = false;
	}
}
