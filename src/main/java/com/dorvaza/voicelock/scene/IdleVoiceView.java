/*
 * Draws the idle screen of the voice UI: a tappable mic button, pulsing idle and listening icons,
 * an optional custom icon, and a PromptEntity holding the text beneath them. All icons and the
 * button are centred on the same point, x at half the screen width and y 240 px above the bottom.
 * showListening and showIdle switch between the two states by toggling icon visibility and
 * changing the prompt text.
 */
package com.dorvaza.voicelock.scene;

import com.dorvaza.voicelock.util.ScreenConfig;
import com.dorvaza.voicelock.util.SettingsStore;
import com.dorvaza.voicelock.util.UiResourceHolder;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

/**
 * 默认的待机界面
 */
public final class IdleVoiceView extends VoiceView {

	@Override
	public Sprite getMainSprite() {
		// The mic button is the sprite that callers treat as this view's main sprite.
		return micButton;
	}

	private ButtonSprite micButton;

	private LoopEntityModifier pulseModifier;

	private PromptEntity prompt;

	private Sprite idleIcon;

	private Sprite listeningIcon;

	private Sprite customIcon;

	private SettingsStore settings;

	private int centerY;

	private int centerX;

	public ButtonSprite getMicButton() {
		return this.micButton;
	}

	/**
	 * 切换为聆听界面
	 */
	public void showListening(String text) {

		// Only visibility changes here. Both icons keep their looping scale modifiers running
		// while hidden.
		listeningIcon.setVisible(true);
		idleIcon.setVisible(false);
		prompt.setPromptText(text);
	}

	/**
	 * 切换为待机界面
	 */
	public void showIdle() {
		listeningIcon.setVisible(false);
		idleIcon.setVisible(true);
		prompt.resetText();
	}

	public IdleVoiceView(Engine engine, SettingsStore settings) {
		this.settings = settings;
		// The top-left corner is placed so the button's centre is at (width/2, height-240). With
		// height 800 and a button 160 px tall, centerY = 800 - 240 - 80 = 480.
		centerX = (int) ((ScreenConfig.width - UiResourceHolder.getInstance().micButtonRegion.getWidth()) / 2f);
		centerY = (int) (ScreenConfig.height - 240 - UiResourceHolder
				.getInstance().micButtonRegion.getHeight() / 2f);

		prompt = new PromptEntity(engine);
		attachChild(prompt);

		micButton = new TouchButton(this, centerX, centerY,
				UiResourceHolder.getInstance().micButtonRegion,
				engine.getVertexBufferObjectManager());
		// 按钮上的呼吸灯效果
		pulseModifier = new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(1.8f, 2.2f, 2.5f), new ScaleModifier(1.8f,
						2.5f, 2.2f)));

		// 待机时显示的图标
		idleIcon = new Sprite((int) ((ScreenConfig.width - UiResourceHolder
				.getInstance().idleIconRegion.getWidth()) / 2f),
				(int) (ScreenConfig.height - 240 - UiResourceHolder
						.getInstance().idleIconRegion.getHeight() / 2f),
				UiResourceHolder.getInstance().idleIconRegion,
				engine.getVertexBufferObjectManager());

		// Scales from 2.2 to 2.5 over 1.8 s and back, repeating forever, so one pulse lasts 3.6 s.
		idleIcon.registerEntityModifier(pulseModifier);
		// 聆听时显示的大图标
		listeningIcon = new Sprite(
				(int) ((ScreenConfig.width - UiResourceHolder.getInstance().listeningIconRegion
						.getWidth()) / 2f),
				(int) (ScreenConfig.height - 240 - UiResourceHolder
						.getInstance().listeningIconRegion.getHeight() / 2f),
				UiResourceHolder.getInstance().listeningIconRegion,
				engine.getVertexBufferObjectManager());
		// Added before the idle icon, so the idle icon draws on top of it while both happen to be
		// visible. It pulses with a modifier of its own, because a modifier keeps its own time.
		listeningIcon.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(1.8f, 2.2f, 2.5f), new ScaleModifier(1.8f, 2.5f, 2.2f))));
		listeningIcon.setVisible(false);
		attachChild(listeningIcon);

		// 待机时显示的图标
		attachChild(idleIcon);

		// Attached after both icons, so the button draws over them.
		attachChild(micButton);

		// The custom icon is added only when this setting holds exactly "2". Attached last, it
		// draws above the button.
		if (settings.getString("PKEY_USE_CUSTOMICON", "").equals("2")) {
			customIcon = new Sprite((int) ((ScreenConfig.width - UiResourceHolder
					.getInstance().customIconRegion.getWidth()) / 2f), ScreenConfig.height
					- 240
					- UiResourceHolder.getInstance().customIconRegion.getHeight() / 2f,
					UiResourceHolder.getInstance().customIconRegion,
					engine.getVertexBufferObjectManager());

			attachChild(customIcon);
		}

	}

}
