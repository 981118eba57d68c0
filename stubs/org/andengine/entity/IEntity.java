// Stand-in for AndEngine's entity interface (nothing is drawn): what modifiers set on the entity
// they run on.
package org.andengine.entity;

public interface IEntity {
	void setAlpha(float alpha);

	void setScale(float scale);

	void setScaleCenter(float x, float y);

	void setRotation(float rotation);
}
