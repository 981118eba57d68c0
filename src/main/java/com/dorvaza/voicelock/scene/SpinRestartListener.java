/*
 * Keeps the spinner turning after its spin-up ends by adding one very long linear rotation.
 */
package com.dorvaza.voicelock.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

final class SpinRestartListener implements IEntityModifierListener {
	final SpeechCallback callback;

	SpinRestartListener(SpeechCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

		// Turns 720000° over 60 s, a steady 12000° per second, until another call clears the
		// spinner's modifiers.
		callback.view.spinner.registerEntityModifier(new RotationModifier(60,
				0, 720 * 1000, EaseLinear.getInstance()));
	}

}
