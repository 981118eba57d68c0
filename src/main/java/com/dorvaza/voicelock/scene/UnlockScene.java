/*
 * Draws a slide-to-unlock control made of a ring, a draggable knob at its centre, a highlight, and
 * four target sprites placed around the ring. Touches reach handleTouch through KnobSprite.
 * Dragging keeps the knob within the ring's radius, and touching a target swaps the knob for the
 * highlight centred on that target. Releasing over a target sends that target's index to the
 * handler as the message what and fires customListener. onAttached plays a scale-in for the scene
 * and a fade-in for each target.
 */
package com.dorvaza.voicelock.scene;

import android.opengl.GLES20;
import android.os.Handler;

import com.dorvaza.voicelock.util.GlobalState;
import com.dorvaza.voicelock.util.ScreenConfig;
import com.dorvaza.voicelock.util.UiResourceHolder;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public final class UnlockScene extends VoiceView {

	//解锁4个圆点图片
	private Sprite bottomSprite;
	private Sprite topSprite;
	private Sprite leftSprite;
	private Sprite rightSprite;
	/**
	 * Indexed 0 bottom, 1 left, 2 right, 3 top; this index is the message sent to the handler on
	 * release.
	 */
	private Sprite[] targets = new Sprite[4];
	
	private Sprite ring;//外环
	private Sprite knob;//按钮
	private Sprite highlight;//高亮
	private Handler handler;//消息处理器
	/**
	 * Serves as handleTouch's loop variable, so it keeps the index of the target that was hit;
	 * after a miss it is 4, but onTarget is then false and it is not sent.
	 */
	private int hitIndex;//碰到的是四个点中的哪个点
	
	/**
	 * These hold the knob's top-left position when it is centred, not the geometric centre,
	 * because half the knob's size has already been subtracted.
	 */
	private int centerX;//圆心
	private int centerY;

	/**
	 * Moves the knob so that its centre, not its corner, sits on the given point.
	 */
	public final void setKnobPosition(Float evX, Float evY) {
		knob.setPosition(evX - knob.getWidth() / 2.0f,
				evY - knob.getHeight() / 2.0f);
	}

	public UnlockScene(Engine engMain, Handler pHandler) {
		super();
		handler = pHandler;
		//创建外部大圆
		ring = new Sprite((int) (ScreenConfig.width - UiResourceHolder
				.getInstance().ringRegion.getWidth()) / 2, (int) (ScreenConfig.height
				- 240 - UiResourceHolder.getInstance().ringRegion.getHeight() / 2f),
				UiResourceHolder.getInstance().ringRegion, engMain
						.getVertexBufferObjectManager());
		attachChild(ring);
		//按钮中心位置
		centerX = (int) (ScreenConfig.width - UiResourceHolder.getInstance().knobRegion
				.getWidth()) / 2;
		// The ring and the knob both subtract half their own height from the same line, so their
		// centres line up vertically.
		centerY = (int) (ScreenConfig.height - 240 - UiResourceHolder
				.getInstance().knobRegion.getHeight() / 2f);

		//当有个点被激活时 定义其位置
		highlight = new Sprite(centerX, centerY, UiResourceHolder.getInstance().knobRegion,
						engMain.getVertexBufferObjectManager());
		attachChild(highlight);
		
		//创建按钮
		knob=new KnobSprite(this, centerX, centerY, UiResourceHolder.getInstance().knobRegion, engMain.getVertexBufferObjectManager());
		attachChild(knob);//添加按钮到当前场景
		
		//定义四个点的位置（分别为左右下上）
		//左
		leftSprite = new Sprite(
				ring.getX() - UiResourceHolder.getInstance().leftRegion.getWidth(),
				(int) (ScreenConfig.height - 240 - UiResourceHolder
						.getInstance().leftRegion.getHeight() / 2f),
				UiResourceHolder.getInstance().leftRegion,
				engMain.getVertexBufferObjectManager());
		leftSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(leftSprite);
		targets[1] = leftSprite;//将点放置到目标
		//右
		rightSprite = new Sprite(ring.getX() + ring.getWidth(),
				(int) (ScreenConfig.height - 240 - UiResourceHolder
						.getInstance().rightRegion.getHeight() / 2f),
				UiResourceHolder.getInstance().rightRegion,
				engMain.getVertexBufferObjectManager());
		attachChild(rightSprite);
		rightSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		targets[2] = rightSprite;
		//上
		topSprite = new Sprite(
				(int) (ScreenConfig.width - UiResourceHolder.getInstance().rightRegion
						.getWidth()) / 2, ring.getY() + ring.getHeight(),
				UiResourceHolder.getInstance().topRegion,
				engMain.getVertexBufferObjectManager());
		topSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(topSprite);
		targets[3] = topSprite;
		//下
		bottomSprite = new Sprite((int) (ScreenConfig.width
				- UiResourceHolder.getInstance().rightRegion.getWidth()) / 2, ring.getY()
				- UiResourceHolder.getInstance().bottomRegion.getHeight(),
				UiResourceHolder.getInstance().bottomRegion,
				engMain.getVertexBufferObjectManager());
		targets[0] = bottomSprite;
		bottomSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(bottomSprite);
	}
	
	//按钮移动
	public final void handleTouch(TouchEvent evT, float evX, float evY){
		// Touch coordinates are turned into the knob's top-left so they can be compared with
		// centerX and centerY.
		switch (evT.getAction()) {
		case TouchEvent.ACTION_DOWN:
		case TouchEvent.ACTION_MOVE:
			float x = evX - knob.getWidth() / 2.0f;
			float y = evY - knob.getHeight() / 2.0f;
			float distance = (float) Math.hypot(x - centerX, y - centerY);
			// Example: ring width 200 gives radius 100; an offset of (120, 160) has distance 200,
			// scale 0.5, so the knob goes to (60, 80), which is on the rim.
			if (distance > ring.getWidth() / 2.0f) {
				float scale = ring.getWidth() / (2.0f * distance);
				knob.setPosition(centerX + (x - centerX) * scale, centerY
						+ (y - centerY) * scale);
			} else {
				knob.setPosition(x, y);
			}
			// onTarget is cleared on every down or move and set again only if this event hits a
			// target.
			ScreenConfig.onTarget = false;
			// Reattaches the knob if an earlier event swapped it out for the highlight.
			if (!knob.hasParent())
				attachChild(knob);
			if (highlight.hasParent())
				detachChild(highlight);
			for (hitIndex = 0; hitIndex < targets.length; hitIndex++) {
				Sprite targetSprite = targets[hitIndex];
				if (targetSprite.collidesWith(knob)) {
					detachChild(knob);
					attachChild(highlight);//添加高亮图片
					highlight
							.setPosition(
									targetSprite.getX()
											+ targetSprite.getWidth()
											/ 2.0f - highlight.getWidth() / 2.0f,
									targetSprite.getY()
											+ targetSprite.getHeight() / 2.0f
											- highlight.getHeight() / 2.0f);
					ScreenConfig.onTarget = true; //激活
					// Ensures one vibration each time the knob enters a target; the flag is
					// cleared only after a move with no hit.
					if (!GlobalState.vibratedOnTarget) {
						GlobalState.vibratedOnTarget = true;
						GlobalState.vibrateListener.onClick(null);
					}
					// Returning here skips the clearing of vibratedOnTarget below, so staying on
					// the target does not vibrate again.
					return;
				}
			}
			GlobalState.vibratedOnTarget = false;
			break;

		case TouchEvent.ACTION_UP:
		case TouchEvent.ACTION_CANCEL:
			// Release acts only if the last down or move ended on a target; onTarget is static in
			// ScreenConfig and shared.
			if (ScreenConfig.onTarget) {
				handler.sendEmptyMessage(hitIndex);
				GlobalState.customListener.onClick(null);
			}
			break;
		}
		
	}

	@Override
	public final Sprite getMainSprite() {
		return knob;
	}
	
	@Override
	public final void onAttached() {//被添加进来 开始播放动画
		super.onAttached();
		// Scales the scene from 0.8 to 1.0 over 0.2 seconds about the point (width / 2, height -
		// 240).
		registerEntityModifier(new ScaleAtModifier(0.2f, 0.8f, 1.0f,
				ScreenConfig.width / 2, ScreenConfig.height - 240));	
		// Each target gets its own fade, because a modifier keeps its own time.
		for (Sprite target : targets) {
			// Fades each target from transparent to opaque over 1.2 seconds.
			target.registerEntityModifier(new AlphaModifier(1.2f, 0, 1));
		}
	}
}
