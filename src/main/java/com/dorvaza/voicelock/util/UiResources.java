/*
 * Holds the AndEngine textures, regions and font for the lock screen. Loading code fills the
 * atlases and regions under their asset names, and join() then copies those references into the
 * fields the scene entities read. The copies are taken at call time, so join() must run after
 * loading, and again whenever a loaded region is replaced.
 */
package com.dorvaza.voicelock.util;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class UiResources {
	/**
	 * Of the fields up to atlasFonts, this class assigns only ringRegion and waveRegion, and only
	 * in join().
	 */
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

	// Atlases and regions as UnLockScreenActivity.onCreateResources loads them, one per asset.
	public BitmapTextureAtlas buttonAtlas;
	public BitmapTextureAtlas iconAtlas;
	public BitmapTextureAtlas recognizeAtlas;
	public BitmapTextureAtlas moveTagBgAtlas;
	public BitmapTextureAtlas backgroundAtlas;
	public TiledTextureRegion buttonRegion;
	public TextureRegion userIconRegion;
	public TiledTextureRegion timeDigitsRegion;
	public TiledTextureRegion messageRegion;
	public TiledTextureRegion phoneRegion;
	public TiledTextureRegion cameraRegion;
	public TiledTextureRegion lockRegion;
	public TiledTextureRegion moveTagRegion;
	public TiledTextureRegion recBgRegion;
	public TiledTextureRegion recBgErrorRegion;
	public TiledTextureRegion moveNoticeRegion;
	public TiledTextureRegion timeDotRegion;
	public TiledTextureRegion recStatusRegion;
	public TiledTextureRegion recProcessRegion;
	public TiledTextureRegion recButtonBgRegion;
	public TiledTextureRegion moveTagBgRegion;

	// Regions under the names the scene entities read, pointed at the loaded ones by join().
	public TiledTextureRegion digitRegion;
	public TiledTextureRegion colonRegion;
	public TiledTextureRegion micButtonRegion;
	public TextureRegion customIconRegion;
	public TiledTextureRegion bottomRegion;
	public TiledTextureRegion leftRegion;
	public TiledTextureRegion rightRegion;
	public TiledTextureRegion topRegion;
	public TiledTextureRegion knobRegion;
	public TiledTextureRegion volumeRegion;
	public TiledTextureRegion spinnerRegion;
	public TiledTextureRegion listenButtonRegion;
	public TiledTextureRegion idleIconRegion;
	public TiledTextureRegion listeningIconRegion;
	public TiledTextureRegion bottomIconRegion;

	/**
	 * Points each region the scenes read at the loaded asset it shows. The ring's targets follow
	 * UnLockHandler's codes: bottom camera, left dial, right messages, top unlock.
	 */
	public void join() {
		// If join() runs before the regions are loaded, these fields get null and stay null until
		// join() runs again.
		digitRegion = timeDigitsRegion;
		colonRegion = timeDotRegion;
		micButtonRegion = buttonRegion;
		customIconRegion = userIconRegion;
		bottomRegion = cameraRegion;
		leftRegion = phoneRegion;
		rightRegion = messageRegion;
		topRegion = lockRegion;
		// The draggable knob and the ring behind it both come from the move-tag regions.
		knobRegion = moveTagRegion;
		ringRegion = moveTagBgRegion;
		volumeRegion = recStatusRegion;
		spinnerRegion = recProcessRegion;
		listenButtonRegion = recButtonBgRegion;
		// waveRegion is declared in the first group and is overwritten here with the drag notice.
		waveRegion = moveNoticeRegion;
		idleIconRegion = recBgRegion;
		listeningIconRegion = recBgErrorRegion;
		// The prompt's icon below the drag notice shows the unlock target.
		bottomIconRegion = lockRegion;
	}
}
