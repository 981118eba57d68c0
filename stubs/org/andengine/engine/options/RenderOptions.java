// Stand-in for AndEngine's render options (nothing is drawn): the settings are only kept.
package org.andengine.engine.options;

public class RenderOptions {
	private boolean dithering;

	public RenderOptions setDithering(boolean dithering) {
		this.dithering = dithering;
		return this;
	}
}
