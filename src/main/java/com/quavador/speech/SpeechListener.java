package com.quavador.speech;

import com.quavador.AIEngine;
import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

/**
 * Callbacks of a SpeechEngine, run on the thread that created the engine.
 */
public interface SpeechListener extends AIEngine.OnInitListener {

	/**
	 * The first buffer loud enough to be speech was heard.
	 */
	void onBeginningOfSpeech();

	/**
	 * A buffer of 16-bit PCM from the microphone, with the time it was read.
	 */
	void onBufferReceived(byte[] buffer, long timestamp);

	/**
	 * Recording ended; the kernel's answer follows.
	 */
	void onEndOfSpeech();

	/**
	 * At most once per session from the recorder or kernel, and also when start is refused.
	 */
	void onError(AIError error);

	/**
	 * A message of the kernel: the event is its type, the map holds its "message".
	 */
	void onEvent(int event, Map<String, Object> bundle);

	void onReadyForSpeech(SpeechReadyInfo info);

	/**
	 * Partial results may come several times; the one marked last ends the session.
	 */
	void onResults(AIResult results);

	/**
	 * The level of the last buffer in dB, 0 for silence.
	 */
	void onRmsChanged(float rms);
}
