/*
 * Handles the result of an update check for the main activity. A found update opens the update
 * dialog, while no update, no Wi-Fi and a timeout each reuse the activity's single toast with a
 * matching message. Any other status code is ignored.
 */
package com.dorvaza.voicelock;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class UpdateListener implements UmengUpdateListener {
	final MainActivity activity;
	UpdateListener(MainActivity activity) {
		this.activity = activity;
	}
	 @Override
	 
	 public final void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		 switch (updateStatus) {
		 case 0: //has update
			 	UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
		        break;
		 case 1: //has no update
		        activity.toast.setText("当前已经是最新版本");
		        activity.toast.show();
		        break;
		 case 2: //none wifi
			 	activity.toast.setText("没有wifi连接， 只在wifi下更新");
			 	activity.toast.show();
		        break;
		 case 3: //time out
		        activity.toast.setText("连接超时");
		        activity.toast.show();
		        break;
		 }
	 }

}
