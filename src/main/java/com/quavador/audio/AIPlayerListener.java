package com.quavador.audio;

/**
 * Callbacks of an AIPlayer.
 */
public interface AIPlayerListener {

	void onCompletion();

	void onError();

	void onPaused();

	void onReady();

	void onStopped();
}
