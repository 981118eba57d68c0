/*
 * Starts whichever activity the manifest marks as the app's launcher, prints the texts shown in
 * its window and saves a drawing of it to target/start.png. print() walks the view tree, skipping
 * hidden views. List views print their preferences' titles and summaries in place of their rows.
 */
package com.dorvaza.voicelock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app's launcher activity, prints its window's texts and draws it to target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.dorvaza.voicelock");
		// The first activity matching MAIN, LAUNCHER and this package is taken.
		String name = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0).activityInfo.name;
		Activity a = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
		View root = a.getWindow().getDecorView();
		System.out.println(name);
		print(root);
		// The bitmap has the decor view's size after setup; drawing into it needs the native
		// graphics mode set above.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static void print(View v) {
		// A hidden view hides its children too, so the whole branch is skipped.
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(((TextView) v).getText());
		if (v instanceof ListView) {
			ListAdapter ad = ((ListView) v).getAdapter();
			// Preference lists print from their adapter, one title and optional summary per line;
			// other list items are skipped.
			for (int i = 0; ad != null && i < ad.getCount(); i++) {
				Object o = ad.getItem(i);
				if (!(o instanceof Preference)) continue;
				CharSequence sum = ((Preference) o).getSummary();
				System.out.println(((Preference) o).getTitle() + (sum == null ? "" : " | " + sum));
			}
			// The list's child views are not walked, so its rows are not printed twice.
			return;
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
	}
}
