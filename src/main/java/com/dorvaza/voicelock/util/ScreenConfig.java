package com.dorvaza.voicelock.util;

/**
 * The screen size, 480x800 at first, and the lock screen's shared counters and flag: frames since
 * the clock last updated, moves in the current drag, and whether the knob is on a target.
 */
public final class ScreenConfig {
	public static int width;
	public static int height;
	public static int frameCount;
	public static int moveCount;
	public static boolean onTarget;

	static {
		width = 480;
		height = 800;
		frameCount = 0;
		moveCount = 0;
		onTarget = false;
	}
}
