// Stand-in for AndEngine's game activity (nothing is drawn): onCreate builds the engine; as in
// AndEngine, the resources and the scene are made once the activity first resumes, after onCreate
// has returned; the content is a plain view whose touches go to the engine; the engine runs while
// the activity is resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;

public abstract class SimpleBaseGameActivity extends Activity {
	private Engine engine;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	public Engine onCreateEngine(EngineOptions options) {
		return new Engine(options);
	}

	public Engine getEngine() {
		return engine;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EngineOptions options = onCreateEngineOptions();
		engine = onCreateEngine(options);
		if (options.isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setRequestedOrientation(options.getScreenOrientation().activityOrientation);
		final RatioResolutionPolicy policy = options.getResolutionPolicy();
		View view = new View(this) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				int[] size = policy.measure(widthMeasureSpec, heightMeasureSpec);
				setMeasuredDimension(size[0], size[1]);
			}
		};
		view.setOnTouchListener(engine);
		setContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If onCreateScene returns null, the resources and scene are made again on each resume,
		// while AndEngine makes them once.
		if (engine.getScene() == null) {
			onCreateResources();
			engine.setScene(onCreateScene());
		}
		engine.start();
	}

	@Override
	protected void onPause() {
		engine.stop();
		super.onPause();
	}
}
