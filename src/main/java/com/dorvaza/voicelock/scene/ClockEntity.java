/*
 * Draws the top-of-screen clock: four digit tiles and a colon for HH:MM, with a centred line below
 * them giving the Gregorian date, the lunar date and the weekday. The constructor lays the five
 * sprites out left to right from one computed starting x, then builds the text row beneath them.
 * updateTime refreshes the digits and the text, and it is driven from onManagedUpdate by the
 * static ScreenConfig.frameCount counter. Because that counter is static, it is shared state, and
 * any other code that changes it shifts when the clock refreshes.
 */
package com.dorvaza.voicelock.scene;

import com.dorvaza.voicelock.util.GlobalState;
import com.dorvaza.voicelock.util.LunarDate;
import com.dorvaza.voicelock.util.Logger;
import com.dorvaza.voicelock.util.ScreenConfig;
import com.dorvaza.voicelock.util.UiResourceHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;

/**
 * 上半部显示的时钟
 */
public final class ClockEntity extends Entity {
	/**
	 * Fixed top edge of the digit row, 80 px.
	 */
	private final int topY = 10 * 8;
	private Text dateText;
	private TiledSprite hourTens;
	private TiledSprite hourOnes;
	private Sprite separator;
	private TiledSprite minuteTens;
	private TiledSprite minuteOnes;

	private Engine engine;

	public ClockEntity(Engine engine) {
		this.engine = engine;

		// Centres four digits plus the colon. With width 480, digit 60 and colon 20, x = (480 -
		// 240 - 20) / 2 = 110, and each following sprite starts at the previous one's right edge.
		hourTens = new TiledSprite(
				(ScreenConfig.width - UiResourceHolder.getInstance().digitRegion
						.getWidth() * 4 - UiResourceHolder.getInstance().colonRegion
						.getWidth()) / 2, topY, UiResourceHolder.getInstance().digitRegion,
				this.engine.getVertexBufferObjectManager());
		hourOnes = new TiledSprite(hourTens.getX() + hourTens.getWidth(), topY,
				UiResourceHolder.getInstance().digitRegion,
				this.engine.getVertexBufferObjectManager());
		separator = new Sprite(hourOnes.getX() + hourOnes.getWidth(), topY,
				UiResourceHolder.getInstance().colonRegion,
				this.engine.getVertexBufferObjectManager());

		minuteTens = new TiledSprite(separator.getX() + separator.getWidth(),
				topY, UiResourceHolder.getInstance().digitRegion,
				this.engine.getVertexBufferObjectManager());
		minuteOnes = new TiledSprite(
				minuteTens.getX() + minuteTens.getWidth(), topY,
				UiResourceHolder.getInstance().digitRegion,
				this.engine.getVertexBufferObjectManager());
		// Sits 10 px below the digit row. Its x is replaced once the real text is set, in
		// updateTime.
		dateText = new Text(0, hourTens.getY() + hourTens.getHeight() + 10,
				UiResourceHolder.getInstance().font,
				"时间,这里需要很长的空间来存放接下来要set的文字.好像必须大于下来要set的文字长度",
				engine.getVertexBufferObjectManager()
		);

		attachChild(hourTens);
		attachChild(hourOnes);
		attachChild(minuteTens);
		attachChild(minuteOnes);
		attachChild(separator);
		attachChild(dateText);

		// Called here so the first drawn frame already shows the current time and not tile 0.
		updateTime();

	}

	/**
	 * Splits the 24-hour time into decimal digits and uses them as tile indices. At 09:47 the
	 * tiles are 0, 9, 4, 7, so the digit region must hold at least tiles 0 to 9.
	 */
	private void updateTime() {
		Calendar rightNow = new GregorianCalendar();
		int hour = rightNow.get(Calendar.HOUR_OF_DAY);
		int minute = rightNow.get(Calendar.MINUTE);
		hourTens.setCurrentTileIndex(hour / 10);
		hourOnes.setCurrentTileIndex(hour % 10);
		minuteTens.setCurrentTileIndex(minute / 10);
		minuteOnes.setCurrentTileIndex(minute % 10);

		// Built from a separate Calendar instance, so only the current date is shared with
		// rightNow.
		LunarDate lunarDate = new LunarDate(Calendar.getInstance());
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so % 7 puts Saturday at index 0.
		int dayOfWeek = rightNow.get(Calendar.DAY_OF_WEEK) % 7;

		String weekday = GlobalState.weekdayNames[dayOfWeek];

		SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
		
		String format = dateFormat.format(System.currentTimeMillis());
		String text = format + "  "
				+ lunarDate.toString() + "  " + weekday;

		dateText.setText(text);
		// Recentres the text after every update, because its width changes with the string.
		dateText.setPosition( (ScreenConfig.width-dateText.getWidth())/2, dateText.getY());
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Runs updateTime on the first frame and then every 100 frames. After the reset to 0 the
		// increment makes the counter 1, so it reaches 100 again 100 calls later.
		if (ScreenConfig.frameCount % 100 == 0) {
			Logger.log("update");
			ScreenConfig.frameCount = 0;
			updateTime();
		}
		ScreenConfig.frameCount++;
	}
}
