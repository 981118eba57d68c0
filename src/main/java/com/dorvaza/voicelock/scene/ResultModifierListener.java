/*
 * Runs when the spinner's result animation finishes. It hides the spinner and reports the
 * recognition outcome code to the listening view's handler as a message.
 */
package com.dorvaza.voicelock.scene;

import android.os.Message;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

final class ResultModifierListener implements IEntityModifierListener {
	final SpeechCallback callback;
	private final int code;

	ResultModifierListener(SpeechCallback callback, int code) {
		this.callback = callback;
		this.code = code;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		callback.view.spinner.setVisible(false);
		// A positive code sends empty message 6. Zero sends message 7 carrying a "no contact
		// found" text, and a negative code sends message 7 carrying a "say: call <name>" hint.
		if (code > 0) {
			callback.view.handler.sendEmptyMessage(6);
		} else {
			Message msg = new Message();
			msg.what = 7;
			if (code == 0) {
				msg.obj = "没有找到联系人";
			} else {
				msg.obj = "请说:打电话给\"姓名\"";
			}
			callback.view.handler.sendMessage(msg);
		}

	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

	}

}
