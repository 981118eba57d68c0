// Stand-in for AndEngine's button sprite (nothing is drawn): pressed (tile 1) on a touch down,
// released on up, cancel or a move off it; an up on it while pressed is a click.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends TiledSprite {

	public interface OnClickListener {
		void onClick(ButtonSprite button, float touchAreaLocalX, float touchAreaLocalY);
	}

	private OnClickListener onClickListener;
	private boolean pressed;

	public ButtonSprite(float x, float y, ITiledTextureRegion tiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, tiledTextureRegion, vertexBufferObjectManager);
	}

	public void setOnClickListener(OnClickListener listener) {
		onClickListener = listener;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float touchAreaLocalX, float touchAreaLocalY) {
		boolean inside = contains(event.getX(), event.getY());
		switch (event.getAction()) {
		case TouchEvent.ACTION_DOWN:
			setPressed(true);
			break;
		case TouchEvent.ACTION_MOVE:
			if (!inside) {
				setPressed(false);
			}
			break;
		case TouchEvent.ACTION_UP:
			boolean click = pressed && inside;
			setPressed(false);
			if (click && onClickListener != null) {
				onClickListener.onClick(this, touchAreaLocalX, touchAreaLocalY);
			}
			break;
		case TouchEvent.ACTION_CANCEL:
			setPressed(false);
			break;
		}
		return true;
	}

	private void setPressed(boolean pressed) {
		this.pressed = pressed;
		if (getTileCount() > 1) {
			setCurrentTileIndex(pressed ? 1 : 0);
		}
	}
}
