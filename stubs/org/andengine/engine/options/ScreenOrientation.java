// Stand-in for AndEngine's screen orientation (nothing is drawn): the activity orientation that
// SimpleBaseGameActivity requests.
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
	PORTRAIT_FIXED(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	public final int activityOrientation;

	ScreenOrientation(int activityOrientation) {
		this.activityOrientation = activityOrientation;
	}
}
