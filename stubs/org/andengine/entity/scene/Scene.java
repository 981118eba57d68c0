// Stand-in for AndEngine's scene (nothing is drawn): the root entity, which passes touches to its
// scene touch listener.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private IOnSceneTouchListener onSceneTouchListener;

	public void setOnSceneTouchListener(IOnSceneTouchListener listener) {
		onSceneTouchListener = listener;
	}

	/**
	 * Only the listener hears touches here; AndEngine first offers them to registered touch areas.
	 */
	public boolean onSceneTouchEvent(TouchEvent event) {
		return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, event);
	}
}
