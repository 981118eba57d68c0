/*
 * Draws the text under the big mic button and stacks two graphics beneath it: an animated wave
 * strip 2 px below the text, and an icon 2 px below the wave. resetText and setPromptText swap the
 * string and recentre it, because each change alters the text width.
 */
package com.dorvaza.voicelock.scene;

import com.dorvaza.voicelock.util.ScreenConfig;
import com.dorvaza.voicelock.util.UiResourceHolder;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public final class PromptEntity extends Entity {
	private Text text;
	private Sprite bottomIcon;
	private AnimatedSprite waveSprite;

	public PromptEntity(Engine engine) {
		// 大按钮下方显示的文字
		// Room for 50 characters, so prompts and errors longer than this first text fit too.
		text = new Text(0, ScreenConfig.height - 240
				+ UiResourceHolder.getInstance().micButtonRegion.getHeight() / 2f - 6,
				UiResourceHolder.getInstance().font,
				"    点击激活麦克风    ", 50, new TextOptions(
						HorizontalAlign.CENTER), engine
						.getVertexBufferObjectManager());
		// Centring uses the current text width, so it must be redone after every setText.
		text.setX((ScreenConfig.width - text.getWidth()) / 2);
		attachChild(text);

		waveSprite = new AnimatedSprite((ScreenConfig.width - UiResourceHolder
				.getInstance().waveRegion.getWidth()) / 2, text.getY() + text.getHeight()
				+ 2, UiResourceHolder.getInstance().waveRegion, engine
				.getVertexBufferObjectManager());
		// Cycles through the wave frames forever, with each frame shown for 600 ms.
		waveSprite.animate(600);

		attachChild(waveSprite);

		// 底部的图标
		bottomIcon = new Sprite((ScreenConfig.width - UiResourceHolder
				.getInstance().bottomIconRegion.getWidth()) / 2, waveSprite.getY()
				+ waveSprite.getHeight() + 2, UiResourceHolder.getInstance().bottomIconRegion,
				engine.getVertexBufferObjectManager());
		// Its y depends on the wave sprite's position and height, so it is built after the wave.
		attachChild(bottomIcon);

	}

	/**
	 * 将按钮上显示的文字重置为默认提示
	 */
	public void resetText() {
		text.setText("    点击激活麦克风    ");
		text.setX((ScreenConfig.width - text.getWidth()) / 2);
	}

	/**
	 * 将按钮上的文字设置为自定义的文字
	 * 
	 * @param prompt
	 *            需要显示的文字
	 */
	public void setPromptText(String prompt) {

		text.setText(prompt);
		text.setX((ScreenConfig.width - text.getWidth()) / 2);
	}

}
