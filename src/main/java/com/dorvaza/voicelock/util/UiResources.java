package com.dorvaza.voicelock.util;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Holds texture regions, fonts and atlases; every field is null until something assigns it.
 */
public final class UiResources {
	public TextureRegion backgroundRegion;
	public TextureRegion overlayRegion;
	public TiledTextureRegion micRegion;
	public TiledTextureRegion ringRegion;
	public TiledTextureRegion speakerRegion;
	public TiledTextureRegion statusRegion;
	public TiledTextureRegion waveRegion;
	public TiledTextureRegion callRegion;
	public TiledTextureRegion okRegion;
	public TiledTextureRegion cancelRegion;
	public TiledTextureRegion homeRegion;
	public TiledTextureRegion settingsRegion;
	public TiledTextureRegion vibrateRegion;
	public TiledTextureRegion contactRegion;
	public TiledTextureRegion dialRegion;
	public TiledTextureRegion clockRegion;
	public TiledTextureRegion iconRegion;

	public Font font;
	public BitmapTextureAtlas atlasMain;
	public BitmapTextureAtlas atlasIcons;
	public BitmapTextureAtlas atlasButtons;
	public BitmapTextureAtlas atlasHud;
	public BitmapTextureAtlas atlasFonts;
}
