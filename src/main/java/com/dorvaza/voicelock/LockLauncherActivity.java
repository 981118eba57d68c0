/*
 * Acts as a home-screen entry that either closes at once or forwards to a real launcher. While
 * GlobalState.listening is set it only finishes, adding a short toast when GlobalState.muted is
 * also set. Otherwise it starts the chosen launcher as a home intent in a new task. If no usable
 * names are found or the start throws, it shows a toast and opens the home picker with a listener
 * that finishes this activity.
 */
package com.dorvaza.voicelock;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.dorvaza.voicelock.util.DefaultHomeHelper;
import com.dorvaza.voicelock.util.GlobalState;
import com.dorvaza.voicelock.util.Logger;
import com.dorvaza.voicelock.util.SettingsStore;

import java.util.List;

public class LockLauncherActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		if(GlobalState.listening){
			if(GlobalState.muted){
				Toast.makeText(getApplicationContext(), "小智已经设为桌面,请继续..", Toast.LENGTH_SHORT).show();
			}
			finish();
		} else  {
			SettingsStore helper = new SettingsStore(getApplicationContext());
			List<ResolveInfo> l = DefaultHomeHelper.getHomeActivities(this);
			String packageName;
			String activityName;
			
			// The one installed home activity is used directly. With a null list, no matches or
			// several matches, it falls back to the names the user stored under the two settings
			// keys.
			if(l != null && l.size() == 1){
				packageName = l.get(0).activityInfo.packageName;
				activityName = l.get(0).activityInfo.name;
			}else{
				packageName = helper.getStringOrNull("PKEY_USER_DEFAULT_HOME_P");
				activityName = helper.getStringOrNull("PKEY_USER_DEFAULT_HOME_C");
			}

			// Names of two characters or fewer count as unset, and so does a missing activity name.
			if(packageName!=null&&packageName.length()>2&&activityName!=null){
				Intent it = new Intent();
				it.setAction(Intent.ACTION_MAIN);
				it.addCategory(Intent.CATEGORY_HOME);
				it.addCategory(Intent.CATEGORY_DEFAULT);
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				it.setComponent(new ComponentName(packageName, activityName));
				try {
					startActivity(it);
					finish();
					// Returning here skips the fallback toast and picker below. An exception falls
					// through to them instead.
					return ;
				} catch (Exception e) {
					Logger.log(e);
				}
			}
			Toast.makeText(getApplicationContext(), "无法找到指定桌面,请选择...", Toast.LENGTH_LONG).show();
			DefaultHomeHelper.setDefaultHome(this, new FinishOnClickListener(this));
		}
	}
	

	@Override
    protected void onResume() {
    	super.onResume();

    }

}
