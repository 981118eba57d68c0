/*
 * Common base for the idle and listening views, each exposing one main sprite.
 */
package com.dorvaza.voicelock.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

/**
 * 聆听一类的界面的基类
 */
public abstract class VoiceView extends Entity {

	public abstract Sprite getMainSprite();

}
