// Stand-in for AndEngine's frame-limited engine (nothing is drawn): updates the scene at the
// given number of frames per second.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {

	public LimitedFPSEngine(EngineOptions options, int framesPerSecond) {
		super(options);
		frameMillis = 1000 / framesPerSecond;
	}
}
