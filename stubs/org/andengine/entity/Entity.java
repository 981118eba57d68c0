// Stand-in for AndEngine's entity (nothing is drawn): a position, size and visibility, a tree of
// children, and modifiers that run as the engine updates it.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private final List<Entity> children = new ArrayList<>();
	private final List<IEntityModifier> modifiers = new ArrayList<>();
	private Entity parent;
	private float x;
	private float y;
	private float width;
	private float height;
	private boolean visible = true;
	private float alpha = 1;
	private float scale = 1;
	private float scaleCenterX;
	private float scaleCenterY;
	private float rotation;

	public Entity() {
	}

	public Entity(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	protected void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Alpha, scale, scale centre and rotation are only stored and never read here, unlike
	 * AndEngine, where they shape how the entity is drawn.
	 */
	@Override
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	@Override
	public void setScale(float scale) {
		this.scale = scale;
	}

	@Override
	public void setScaleCenter(float x, float y) {
		scaleCenterX = x;
		scaleCenterY = y;
	}

	@Override
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public boolean hasParent() {
		return parent != null;
	}

	public void attachChild(Entity child) {
		if (child.parent != null) {
			throw new IllegalStateException("The entity already has a parent");
		}
		child.parent = this;
		children.add(child);
		child.onAttached();
	}

	public boolean detachChild(Entity child) {
		if (!children.remove(child)) {
			return false;
		}
		child.parent = null;
		child.onDetached();
		return true;
	}

	public void onAttached() {
	}

	public void onDetached() {
	}

	public void registerEntityModifier(IEntityModifier modifier) {
		modifiers.add(modifier);
	}

	public void clearEntityModifiers() {
		modifiers.clear();
	}

	/**
	 * This stub has no update handlers, unlike AndEngine, so an update runs only the modifiers and
	 * then the children.
	 */
	public void onUpdate(float secondsElapsed) {
		onManagedUpdate(secondsElapsed);
	}

	/** Runs the modifiers, dropping those that finish, then updates the children. */
	protected void onManagedUpdate(float secondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<>(modifiers)) {
			modifier.onUpdate(secondsElapsed, this);
			if (modifier.isFinished()) {
				modifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<>(children)) {
			child.onUpdate(secondsElapsed);
		}
	}
}
