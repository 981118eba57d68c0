/*
 * Draws the active listening screen and connects it to the speech recognizer. The constructor
 * stacks a spinner, a tappable listen button and a volume-level tile sprite on one centre point,
 * adds a hidden hint line, and sets a SpeechCallback as the static SpeechEngineStarter listener.
 * That callback and its helper runnables and modifier listeners reach back into the
 * package-visible fields here (spinner, micTiled, hintText, handler, settings) to animate the UI
 * and post handler messages. Detaching stops and hides the spinner.
 */
package com.dorvaza.voicelock.scene;

import android.os.Handler;

import com.quavador.speech.SpeechListener;
import com.dorvaza.voicelock.contacts.SpeechEngineStarter;
import com.dorvaza.voicelock.util.GlobalState;
import com.dorvaza.voicelock.util.ScreenConfig;
import com.dorvaza.voicelock.util.SettingsStore;
import com.dorvaza.voicelock.util.UiResourceHolder;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public final class ListeningVoiceView extends VoiceView {

	/**
	 * Frame index follows the input volume, set in SpeechCallback.onRmsChanged.
	 */
	public TiledSprite micTiled = null;
	SettingsStore settings;
	Handler handler;
	Text hintText;
	public TiledSprite tiledButton = null;
	/**
	 * Hidden until speech ends. SpeechCallback then spins it while the result is processed.
	 */
	public Sprite spinner = null;

	@Override
	public Sprite getMainSprite() {
		return tiledButton;
	}

	/**
	 * Single listener instance, bound to this view for its whole lifetime.
	 */
	private SpeechListener speechListener = new SpeechCallback(this);

	public ListeningVoiceView(Engine engine, Handler handler,
			SettingsStore settings) {
		this.settings = settings;
		this.handler = handler;
		// 随音量切换帧的图层
		int posX = (int) (ScreenConfig.width / 2 - UiResourceHolder
				.getInstance().volumeRegion.getWidth() / 2f);
		// Same centre as the idle view: y is set so the sprite's middle lies 240 px above the
		// bottom.
		int posY = (int) (ScreenConfig.height - 240 - UiResourceHolder
				.getInstance().volumeRegion.getHeight() / 2f);
		micTiled = new TiledSprite(posX, posY, UiResourceHolder.getInstance().volumeRegion,
				engine.getVertexBufferObjectManager());

		// 可点击的麦克风按钮
		posX = (int) (ScreenConfig.width / 2 - UiResourceHolder.getInstance().listenButtonRegion
				.getWidth() / 2f);
		posY = (int) (ScreenConfig.height - 240 - UiResourceHolder
				.getInstance().listenButtonRegion.getHeight() / 2f);
		tiledButton = new TiledTouchSprite(this, posX, posY, UiResourceHolder
				.getInstance().listenButtonRegion, engine.getVertexBufferObjectManager());

		posX = (int) (ScreenConfig.width / 2 - UiResourceHolder.getInstance().spinnerRegion
				.getWidth() / 2f);
		posY = (int) (ScreenConfig.height - 240 - UiResourceHolder
				.getInstance().spinnerRegion.getHeight() / 2f);
		spinner = new Sprite(posX, posY, UiResourceHolder.getInstance().spinnerRegion,
				engine.getVertexBufferObjectManager());

		// Attached first, so it draws beneath the button and the volume layer.
		attachChild(spinner);
		spinner.setVisible(false);

		attachChild(tiledButton);
		// Attached last, so the volume frames draw above the button.
		attachChild(micTiled);

		// 注册识别结果回调监听器
		SpeechEngineStarter.listener = speechListener;

		// 界面底部的字串
		hintText = new Text(0, ScreenConfig.height - 240
				+ UiResourceHolder.getInstance().micButtonRegion.getHeight() / 2f - 6,
				UiResourceHolder.getInstance().font, GlobalState.callPrompt,
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		hintText.setX((ScreenConfig.width - hintText.getWidth()) / 2);
		// Kept hidden until onReadyForSpeech shows it with the call prompt.
		hintText.setVisible(false);
		attachChild(hintText);

	}

	@Override
	public void onAttached() {
		super.onAttached();

	}

	@Override
	public void onDetached() {
		super.onDetached();
		// Removes any running spin, including the long-running rotation added by
		// SpinRestartListener, so it does not keep turning while the view is detached.
		spinner.clearEntityModifiers();
		spinner.setVisible(false);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

	}

}
