// Stand-in for AndEngine's file texture source (nothing is drawn): the size of an image file, or
// 0 by 0 when it cannot be read.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

import java.io.File;

public class FileBitmapTextureAtlasSource {
	private final int width;
	private final int height;

	private FileBitmapTextureAtlasSource(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public static FileBitmapTextureAtlasSource create(File file) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), bounds);
		return new FileBitmapTextureAtlasSource(Math.max(0, bounds.outWidth), Math.max(0, bounds.outHeight));
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
