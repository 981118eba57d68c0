/*
 * Creates one shared UiResources on the first getInstance call and returns that same object
 * afterwards.
 */
package com.dorvaza.voicelock.util;

public final class UiResourceHolder {
	public static UiResources instance = null;

	/** 
	* @return UiResources
	*/
	public static UiResources getInstance() {
		if (instance == null) {
			instance = new UiResources();
		}
		return instance;
	}
}
