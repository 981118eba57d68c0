/*
 * Crop presets for the user icon and the background: aspect, output size, clip shape and save
 * path.
 */
package com.dorvaza.voicelock.util;

public enum CropType {

	ICON(1, 1, 173, 173, false,"/data/data/com.dorvaza.voicelock/files/user_icon"), 
	
	BG(3, 5, 850, 500, true, "/data/data/com.dorvaza.voicelock/files/user_bg");

	/**
	 * Height comes before width, so BG is 500 wide and 850 high, close to its 3:5 aspect.
	 */
	CropType(int aspectX, int aspectY, int height, int width, boolean rectangular, String filePath) {
		this.height = height;
		this.width = width;
		this.aspectX = aspectX;
		this.aspectY = aspectY;
		this.rectangular = rectangular;
		this.filePath = filePath;
	}
	int height;
	int width;
	int aspectX;
	int aspectY;
	boolean rectangular;
	String filePath;

}
