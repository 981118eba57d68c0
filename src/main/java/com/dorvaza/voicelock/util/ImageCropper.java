/*
 * Gets a cropped image from the system picker and saves it as a PNG. buildCropIntent requests a
 * crop of the CropType's size into /sdcard/temp and remembers that file. cropAndSave reads the
 * file back, clips the image to a circle or a rectangle, writes it to the preset path and deletes
 * the temporary file. Both calls must use the same instance, because only buildCropIntent sets
 * tempFile.
 */
package com.dorvaza.voicelock.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageCropper {
	private CropType cropType;
	private File tempFile;

	public ImageCropper(CropType cropType) {
		this.cropType = cropType;
	}

	/**
	 * @return Intent
	 */
	public final Intent buildCropIntent() {
		Intent intent = new Intent("android.intent.action.GET_CONTENT",
				null);
		intent.setType("image/*");

		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", this.cropType.aspectX);
		intent.putExtra("aspectY", this.cropType.aspectY);

		// outputX is the width and outputY is the height, for example 173 by 173 for ICON.
		intent.putExtra("outputX", this.cropType.width);
		intent.putExtra("outputY", this.cropType.height);

		Uri uri = null;
		// Without /sdcard no output file is set and the method returns null.
		if (new File("/sdcard").exists()) {
			this.tempFile = new File("/sdcard/temp");
			uri = Uri.fromFile(this.tempFile);
		}

		Intent result = null;

		if (uri != null) {
			intent.putExtra("output", uri);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG
					.toString());

			result = intent;
		}

		return result;
	}

	public final boolean isRectangular() {
		return this.cropType.rectangular;
	}

	public final boolean cropAndSave() {
		boolean saved = false;

		int width = this.cropType.width;
		int height = this.cropType.height;

		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Path path = new Path();

		canvas.drawColor(Color.TRANSPARENT);
		
		// BG keeps the full rectangle; ICON is clipped to a circle.
		if (this.cropType.rectangular) {
			RectF rectf = new RectF(0.0F, 0.0F, width, height);
			path.addRect(rectf, Path.Direction.CCW);
		} else {
			float centerX = width / 2.0F;
			float centerY = height / 2.0F;
			// For ICON, 173 by 173, the circle is centered at 86.5, 86.5 with radius 86.5 and
			// touches all four edges.
			float radius = Math.min(width, height) / 2.0F;
			path.addCircle(centerX, centerY, radius, Path.Direction.CCW);
		}

		canvas.clipPath(path);
		// Anti-aliasing and bitmap filtering smooth the clipped edge.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		// If the file is missing or holds 10 bytes or fewer, decoding and saving are skipped and
		// the method returns false.
		if ((this.tempFile != null) && (this.tempFile.exists())
				&& (this.tempFile.length() > 10L)) {
			try {
				FileInputStream in = new FileInputStream(
						this.tempFile);

				Bitmap picked = BitmapFactory.decodeStream(in);
				in.close();
				Rect source = new Rect(0, 0, picked.getWidth(), picked.getHeight());
				Rect target = new Rect(0, 0, width, height);
				// The picked image is stretched to fill the whole target, so a source with another
				// ratio is distorted.
				canvas.drawBitmap(picked, source, target, null);

				if (!picked.isRecycled()) {
					picked.recycle();
				}

				this.tempFile.delete();
			} catch (IOException e) {
				Logger.log(e);
				return false;
			}
			Logger.log(this.cropType.filePath);
			
			File file = new File(this.cropType.filePath);
			// mkdir creates only the last directory level.
			file.getParentFile().mkdir();
			
			Logger.log(file.getAbsolutePath());
			try {
				file.createNewFile();
				FileOutputStream fos = new FileOutputStream(file);
				try {
					// PNG keeps the transparent area outside the circle, and PNG ignores the
					// quality value 100.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
				} finally {
					fos.close();
				}

				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
				saved = true;
			} catch (Exception e) {
				Logger.log(e);
				return saved;
			}

		}
		return saved;
	}
}
