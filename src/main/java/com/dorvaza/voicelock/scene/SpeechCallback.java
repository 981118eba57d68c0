/*
 * Receives speech recognizer callbacks for a ListeningVoiceView and drives its UI.
 * Ready-for-speech shows the hint, volume changes pick a mic frame, and end of speech starts the
 * spinner. Results and errors clear the spinner, report to the handler, and broadcast
 * START_WAKEUP_SERVICE 300 ms later. The other callbacks are empty.
 */
package com.dorvaza.voicelock.scene;

import android.os.Message;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.speech.SpeechListener;
import com.quavador.speech.SpeechReadyInfo;
import com.dorvaza.voicelock.util.CallCommandParser;
import com.dorvaza.voicelock.util.GlobalState;
import com.dorvaza.voicelock.util.ScreenConfig;

import java.util.Map;

import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseQuadIn;

final class SpeechCallback implements SpeechListener {
	final ListeningVoiceView view;

	SpeechCallback(ListeningVoiceView listeningVoiceView) {
		this.view = listeningVoiceView;
	}

	@Override
	public void onBeginningOfSpeech() {

	}

	@Override
	public void onBufferReceived(byte[] arg0, long arg1) {

	}

	@Override
	public void onEndOfSpeech() {

		// The spinner is shown only if the view is attached, but the animation starts regardless.
		if (view.hasParent()) {
			view.spinner.setVisible(true);
		}
		view.spinner.clearEntityModifiers();
		// A 1 s spin-up of 900° that accelerates, growing from 0.8 to 1.0 scale. When it ends,
		// SpinRestartListener keeps the spinner turning until onResults or onError clears it.
		view.spinner.registerEntityModifier(new ParallelEntityModifier(
				new SpinRestartListener(this), new RotationModifier(1.0f, 0.0f,
						360.0f * 2.5f, EaseQuadIn.getInstance()),
				new ScaleModifier(1.0f, 0.8f, 1.0f)));
		view.hintText.setText("识别中...");
		view.hintText.setX((ScreenConfig.width - view.hintText.getWidth()) / 2);
	}

	@Override
	public void onError(AIError error) {
		Message msg = new Message();
		msg.what = 7;
		msg.obj = error.getError();
		view.handler.sendMessage(msg);
		view.hintText.setVisible(false);
		view.spinner.clearEntityModifiers();
		view.spinner.setVisible(false);
		// The error text travels as the obj of message 7. The wake-up broadcast follows 300 ms
		// later.
		view.handler.postDelayed(new WakeupDelayRunnable(this), 300);
	}

	@Override
	public void onEvent(int event, Map bundle) {

	}

	@Override
	public void onInit(int status) {

	}

	@Override
	public void onReadyForSpeech(SpeechReadyInfo info) {
		view.hintText.setVisible(true);
		// The settings flag chooses between the name-only prompt and the full call prompt.
		if (view.settings.getBooleanSafe("PKEY_EASY_CALL")) {
			view.hintText.setText(GlobalState.namePrompt);
		} else {
			view.hintText.setText(GlobalState.callPrompt);
		}
		view.hintText.setX((ScreenConfig.width - view.hintText.getWidth()) / 2);
	}

	@Override
	public void onResults(AIResult results) {
		view.hintText.setVisible(false);
		view.spinner.clearEntityModifiers();
		// The returned sign decides what ResultModifierListener sends once the spin-down finishes.
		int code = CallCommandParser.handleRecognition(results, view.settings);

		view.spinner.registerEntityModifier(new ParallelEntityModifier(
				new ResultModifierListener(this, code),
				new RotationModifier(1.0f, 0.0f, 360.0f * 2f,
						EaseExponentialOut.getInstance()),
				new ScaleModifier(1.0f, 1.0f, 0.8f)));
		// Fires after 300 ms, before the 1 s spin-down completes and before its message is sent.
		view.handler.postDelayed(new WakeupRunnable(this), 300);

	}

	@Override
	public void onRmsChanged(float volume) {
		// Maps volume to one of 20 frames: 57 gives 11.4, which becomes tile 11, and 120 gives 24
		// % 20 = 4.
		view.micTiled.setCurrentTileIndex((int) (volume / 5f % 20));
	}

}
