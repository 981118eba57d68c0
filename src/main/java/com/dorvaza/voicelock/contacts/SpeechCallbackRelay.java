/*
 * Receives each callback of the speech engine that SpeechEngineStarter creates, updates the shared
 * GlobalState recognition fields, and passes the event on to SpeechEngineStarter.listener when it
 * is set. onInit clears the owner's updating flag and reports 100 or -1 through
 * SpeechEngineStarter.postStatus. Several callbacks fire GlobalState click listeners with a null
 * view, so those listeners must accept null.
 */
package com.dorvaza.voicelock.contacts;

import static com.dorvaza.voicelock.contacts.SpeechEngineStarter.listener;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.speech.SpeechListener;
import com.quavador.speech.SpeechReadyInfo;
import com.dorvaza.voicelock.util.GlobalState;
import com.dorvaza.voicelock.util.Logger;
import com.dorvaza.voicelock.util.RecognitionState;

import java.util.Map;

public final class SpeechCallbackRelay implements SpeechListener {
	final SpeechEngineStarter owner;

	public SpeechCallbackRelay(SpeechEngineStarter engineStarter) {
		super();
		owner = engineStarter;
	}

	@Override
	public final void onBeginningOfSpeech() {
		// Progress restarts from the sensitivity value, and onRmsChanged overwrites it with each
		// new level.
		GlobalState.progress = GlobalState.sensitivity;
		Logger.log("onBeginningOfSpeech");
		GlobalState.state = RecognitionState.RECONGING;
		if (listener != null)
			listener.onBeginningOfSpeech();
	}

	@Override
	public final void onBufferReceived(byte[] buffer, long timestamp) {
		if (listener != null)
			listener.onBufferReceived(buffer, timestamp);
	}

	@Override
	public final void onEndOfSpeech() {
		// Only while the speaking flag is set does the end of speech fire altListener.
		if (GlobalState.speaking) {
			GlobalState.altListener.onClick(null);
		}
		if (listener != null)
			listener.onEndOfSpeech();
	}

	@Override
	public final void onError(AIError aiError) {
		// errorText is set before errorListener runs so the listener can show it; state goes back
		// to NORMAL only after forwarding.
		GlobalState.errorText = "识别引擎错误,请稍后再试";
		GlobalState.errorListener.onClick(null);
		if (listener != null)
			listener.onError(aiError);
		GlobalState.state = RecognitionState.NORMAL;
	}

	@Override
	public final void onEvent(int i, Map map) {
		if (listener != null)
			listener.onEvent(i, map);
	}

	@Override
	public final void onInit(int i) {
		owner.updating = false;
		// Code 0 is the success case, posted to the UI as 100; any other code posts -1.
		if (i == 0) {
			Logger.log("onInit  OPT_SUCCESS");
			SpeechEngineStarter.postStatus(100);
		} else {
			SpeechEngineStarter.postStatus(-1);
			Logger.log("onInit  OPT_FAIL" + i);
		}
	}

	@Override
	public final void onReadyForSpeech(SpeechReadyInfo info) {
		Logger.log("onReadyForSpeech");
		GlobalState.state = RecognitionState.RECONGING;
		if (listener != null)
			listener.onReadyForSpeech(info);
	}

	@Override
	public final void onResults(AIResult result) {
		// Results are dropped unless speaking is set, but state returns to NORMAL in both cases.
		if (GlobalState.speaking && listener != null) {
			listener.onResults(result);
		}
		GlobalState.state = RecognitionState.NORMAL;
	}

	@Override
	public final void onRmsChanged(float rms) {
		GlobalState.progress = rms;
		if (listener != null)
			listener.onRmsChanged(rms);
	}

}
