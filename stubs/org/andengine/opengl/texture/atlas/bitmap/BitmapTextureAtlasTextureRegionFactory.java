// Stand-in for AndEngine's texture region factory (nothing is drawn): each region takes its size
// from its image's bounds; where it would sit in the atlas is not used.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Reads only image headers and ignores the atlas argument, unlike AndEngine, which adds each image
 * to that atlas at x, y for upload when the atlas loads.
 */
public final class BitmapTextureAtlasTextureRegionFactory {

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath,
			int x, int y) {
		BitmapFactory.Options bounds = assetBounds(context, assetPath);
		return new TextureRegion(bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context,
			String assetPath, int x, int y, int tileColumns, int tileRows) {
		BitmapFactory.Options bounds = assetBounds(context, assetPath);
		return new TiledTextureRegion(bounds.outWidth, bounds.outHeight, tileColumns, tileRows);
	}

	public static TextureRegion createFromSource(BitmapTextureAtlas atlas, FileBitmapTextureAtlasSource source,
			int x, int y) {
		return new TextureRegion(source.getWidth(), source.getHeight());
	}

	private static BitmapFactory.Options assetBounds(Context context, String assetPath) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(assetPath)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + assetPath, e);
		}
		return bounds;
	}
}
