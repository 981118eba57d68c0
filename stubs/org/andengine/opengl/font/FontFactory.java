// Stand-in for AndEngine's font factory (nothing is drawn): the texture size and colour are not
// used, as no glyphs are drawn.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public final class FontFactory {

	private FontFactory() {
	}

	public static Font create(FontManager fontManager, TextureManager textureManager, int textureWidth,
			int textureHeight, Typeface typeface, float size, boolean antiAlias, int color) {
		return new Font(typeface, size, antiAlias);
	}
}
