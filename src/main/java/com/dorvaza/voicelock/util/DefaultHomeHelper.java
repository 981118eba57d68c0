/*
 * Lets the user choose the launcher that acts as home. getHomeActivities lists the activities that
 * answer the HOME intent. setDefaultHome shows their labels in a single-choice dialog,
 * SelectionTracker records the tap, and HomeChoiceListener saves the choice when the user
 * confirms.
 */
package com.dorvaza.voicelock.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public final class DefaultHomeHelper {

	/** 
	* @param context Context
	* @return List<ResolveInfo>
	*/
	public static List getHomeActivities(Context context) {
		PackageManager packageManager = context.getPackageManager();
		Intent intent = new Intent("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.HOME");
		intent.addCategory("android.intent.category.DEFAULT");
		List list = packageManager.queryIntentActivities(intent, 0);

		int i = list.size();
		Logger.log("i" + i);
		// Filtering runs only when several launchers exist, so a single match is returned as it
		// is, even if it is this app.
		if (i > 1) {
			// Walking from the end keeps a removal from shifting entries not yet visited.
			while (i > 0) {
				ResolveInfo res = (ResolveInfo) list.get(i - 1);

				if ((res == null) || (res.activityInfo == null)
						|| (res.activityInfo.packageName == null)
						|| (res.activityInfo.packageName
								.equals("com.dorvaza.voicelock"))) {
					list.remove(res);
				}

				i -= 1;
			}
		}
		return list;
	}

	/** 
	* @param context Context
	* @param listener OnClickListener
	* @return boolean
	*/
	public static boolean setDefaultHome(Context context,
			View.OnClickListener listener) {
		SettingsStore settings = new SettingsStore(context);

		List homeNames = new ArrayList();
		List homeActivities = getHomeActivities(context);

		if (homeActivities.size() > 0) {
			// homeNames follows the order of homeActivities, so a dialog index also indexes
			// homeActivities.
			for (ResolveInfo res : (List<ResolveInfo>) homeActivities) {
				homeNames.add(res.activityInfo.loadLabel(
						context.getPackageManager()).toString());
			}

			int i = homeNames.size();

			if (i > 1) {
				String[] options = new String[i];
				for (int j = 0; j < i; j++) {
					options[j] = ((String) homeNames.get(j));
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				SelectionTracker tracker = new SelectionTracker();
				builder.setTitle("请选择默认桌面:");
				// -1 preselects nothing, but the tracker starts at 0, so confirming without a tap
				// picks the first launcher.
				builder.setSingleChoiceItems(options, -1, tracker);
				builder.setPositiveButton("确定", new HomeChoiceListener(listener,
						settings, homeActivities, tracker));

				AlertDialog dialog = builder.create();
				dialog.show();
			} else {
				// With one launcher nothing is stored; only the toast is shown.
				Toast.makeText(context, "设置成功!", Toast.LENGTH_SHORT).show();
			}

			// True means a launcher exists; if the dialog is open, the choice is saved later, on
			// confirm.
			return true;
		} else {
			Toast.makeText(context, "没有找到桌面程序,请安装桌面程序", Toast.LENGTH_LONG).show();
			return false;
		}
	}
}
