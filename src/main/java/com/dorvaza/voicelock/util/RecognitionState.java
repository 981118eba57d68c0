/*
 * Recognition phases; GlobalState.state starts at NORMAL and ErrorSoundListener sets ERROR.
 */
package com.dorvaza.voicelock.util;

public enum RecognitionState {
	READY,
	ERROR,
	RECONGING,
	NORMAL,
	STARTING,
	ENDOFREC,
	CALLING,
	INITING;
}
