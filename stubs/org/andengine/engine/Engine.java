// Stand-in for AndEngine's engine (nothing is drawn): while started it updates the scene on the
// main looper at its frame rate, and hands the content view's touches to the scene in camera
// coordinates.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private final EngineOptions options;
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::onFrame;
	long frameMillis = 1000 / 60;
	private Scene scene;
	private boolean running;
	private long lastFrame;

	public Engine(EngineOptions options) {
		this.options = options;
	}

	public Camera getCamera() {
		return options.getCamera();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	/**
	 * Frames run as callbacks on the main looper, not on AndEngine's separate update thread, so
	 * scene updates share one thread with touches and the rest of the UI.
	 */
	public void start() {
		if (!running) {
			running = true;
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, frameMillis);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	private void onFrame() {
		long now = SystemClock.uptimeMillis();
		float seconds = (now - lastFrame) / 1000f;
		lastFrame = now;
		handler.postDelayed(frame, frameMillis);
		if (scene != null) {
			scene.onUpdate(seconds);
		}
	}

	/** Scales the view's pixels to the camera's size and offsets them by its origin. */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (scene == null) {
			return false;
		}
		Camera camera = getCamera();
		float x = event.getX();
		float y = event.getY();
		if (view.getWidth() > 0 && view.getHeight() > 0) {
			x = x * camera.getWidth() / view.getWidth();
			y = y * camera.getHeight() / view.getHeight();
		}
		scene.onSceneTouchEvent(new TouchEvent(event.getActionMasked(), camera.getXMin() + x, camera.getYMin() + y));
		return true;
	}
}
