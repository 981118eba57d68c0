// Stand-in for AndEngine's font (nothing is drawn): measures text with a paint of its typeface and
// size.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint paint = new Paint();

	Font(Typeface typeface, float size, boolean antiAlias) {
		paint.setTypeface(typeface);
		paint.setTextSize(size);
		paint.setAntiAlias(antiAlias);
	}

	/** Nothing is uploaded: the font measures text without a texture. */
	public void load() {
	}

	public float getStringWidth(String text) {
		return paint.measureText(text);
	}

	public float getLineHeight() {
		Paint.FontMetrics metrics = paint.getFontMetrics();
		return metrics.descent - metrics.ascent;
	}
}
