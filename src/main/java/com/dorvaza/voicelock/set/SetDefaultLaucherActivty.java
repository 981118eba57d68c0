/*
 * Settings screen that helps the user change the default home app. onCreate loads three preference
 * entries and registers this activity as the click listener for each. onPreferenceClick branches
 * on the clicked key: clear the current default, open the home chooser, or hand off to
 * DefaultHomeHelper. Opening the chooser sets the shared GlobalState listening and muted flags,
 * and onResume resets both when the user returns. Pause and resume are also reported to
 * MobclickAgent.
 */
package com.dorvaza.voicelock.set;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.dorvaza.voicelock.R;
import com.dorvaza.voicelock.util.DefaultHomeHelper;
import com.dorvaza.voicelock.util.GlobalState;
import com.dorvaza.voicelock.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SetDefaultLaucherActivty extends PreferenceActivity implements
		Preference.OnPreferenceClickListener {
	private Preference clearDefaultPref, defaultPref, selectNextPref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		MobclickAgent.updateOnlineConfig(this);
		setContentView(R.layout.activity_set_default_launcher);
		addPreferencesFromResource(R.xml.set_launcher_preferences);

		// These keys must exist in set_launcher_preferences, or findPreference returns null and
		// the listener registration below throws.
		clearDefaultPref = this.findPreference("PKEY_SET_CLEAR_DEFAULT");
		defaultPref = this.findPreference("PKEY_SET_DEFAULT");
		selectNextPref = this.findPreference("PKEY_SET_SELECT_NEXT");
		clearDefaultPref.setOnPreferenceClickListener(this);
		defaultPref.setOnPreferenceClickListener(this);
		selectNextPref.setOnPreferenceClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Logger.log("onPause" + GlobalState.listening);
	}

	

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (preference.getKey().equals("PKEY_SET_CLEAR_DEFAULT")) {
			PackageManager pm = getPackageManager();
			IntentFilter intentFilter = new IntentFilter("android.intent.action.MAIN");// 匹配指定意图
			List<IntentFilter> filters = new ArrayList<IntentFilter>();
			filters.add(intentFilter);
			List<ComponentName> activities = new ArrayList<ComponentName>();// 保存匹配到的Activity
			// Only preferred activities for the MAIN action are gathered, so activities holds the
			// user's chosen defaults, not every installed launcher.
			pm.getPreferredActivities(filters, activities, null);// 获取匹配指定意图的首选Activity信息

			String packageName = null;
			for (ComponentName activity : activities) {
				Logger.log(activity.getPackageName());
				// The first preferred package whose name contains "launch" is taken as the home
				// app, so "x.launcher" matches but a home app with any other name is missed.
				if (activity.getPackageName().contains( "launch")) {
					packageName = activity.getPackageName();
					break;
				}
			}
			if (packageName != null) {
				Intent intent = new Intent();
				final int apiLevel = Build.VERSION.SDK_INT;
				// API 9 and up use the standard app-details settings screen with a package URI;
				// older versions open the settings app's InstalledAppDetails directly, with the
				// extra key "pkg" on API 8 and the longer key below that.
				if (apiLevel >= 9) { // 2.3及以上
					intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
					Uri uri = Uri.fromParts("package",
							packageName, null);
					intent.setData(uri);
				} else { // 2.2或以下
					final String appPkgName = (apiLevel == 8 ? "pkg"
							: "com.android.settings.ApplicationPkgName");
					intent.setAction(Intent.ACTION_VIEW);
					intent.setClassName("com.android.settings",
							"com.android.settings.InstalledAppDetails");
					intent.putExtra(appPkgName,
							packageName);
				}
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} else
				Toast.makeText(this, "没有找到默认桌面,请继续...",
						Toast.LENGTH_SHORT).show();
		} else if (preference.getKey().equals("PKEY_SET_DEFAULT")) {
			// The flags are raised before the chooser opens so onResume can tell that the user is
			// coming back from it.
			GlobalState.listening = true;
			GlobalState.muted = true;
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			startActivity(intent);
		} else if (preference.getKey().equals("PKEY_SET_SELECT_NEXT")) {
			DefaultHomeHelper.setDefaultHome(this, null);
		}
		// Returning false leaves the click unconsumed, so any default handling of the preference
		// still runs.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Logger.log("onResume" + GlobalState.listening);
		// 从桌面选择返回后，清除标志
		if (GlobalState.listening) {
			GlobalState.listening = false;
			GlobalState.muted = false;
		}
	}
}
