/*
 * Message handler for the unlock activity, where each message number selects one action. Messages
 * 0 to 3 open the camera, the dialer or the messaging screen, or just unlock; each logs an
 * analytics event and sends the lock task to the background. Message 4 toggles recognition, 6
 * opens the contact picker, 7 shows a status text on the idle view, 8 later clears that text, and
 * 9 waits for the scene before simulating a mic tap.
 */
package com.dorvaza.voicelock;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.umeng.analytics.MobclickAgent;
import com.dorvaza.voicelock.dialog.ContactPickDialog;
import com.dorvaza.voicelock.util.GlobalState;
import com.dorvaza.voicelock.util.Logger;
import com.dorvaza.voicelock.util.RecognitionState;

final class UnLockHandler extends Handler {
	final UnLockScreenActivity activity;
	UnLockHandler(UnLockScreenActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
			
	    case 0:
    		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    		activity.startActivity(i);
    		MobclickAgent.onEvent(activity, "VoiceLockCamera");
    		activity.moveTaskToBack(true);
	    	break;
	    case 1:
    		Intent intent = new Intent(Intent.ACTION_DIAL);  
    		activity.startActivity(intent);
    		MobclickAgent.onEvent(activity, "VoiceLockPhone");
    		activity.moveTaskToBack(true);
	        break;
	    case 2:
	    	Intent intent2 = new Intent(Intent.ACTION_MAIN);
	    	intent2.setData(Uri.parse("content://mms-sms/"));
	    	activity.startActivity(intent2);
    		MobclickAgent.onEvent(activity, "VoiceLockMessage");
	    	activity.moveTaskToBack(true);
	    	break;
        case 3:
    		MobclickAgent.onEvent(activity, "VoiceLockUnLock");
	    	activity.moveTaskToBack(true);
	    	break;
        case 4: 
        	Logger.log("" + GlobalState.state);
        	// When not recognizing, the start runs on a new thread because RecognizeRunnable
        	// sleeps for 300 ms. A second request while recognizing stops the running engine
        	// instead.
        	if (GlobalState.state != RecognitionState.RECONGING) {
        		MobclickAgent.onEvent(activity, "VoiceLockReconginze");
				new Thread(new RecognizeRunnable(activity)).start();
        	} else {
        		if (GlobalState.speechEngine != null) {
        			GlobalState.speechEngine.stop();
        		} else {
        			activity.handler.sendEmptyMessage(7);
        			GlobalState.errorListener.onClick(null);
        		}
        	}
	    	break;        	
        case 6:
        	new ContactPickDialog(activity).show();
        	activity.switchEntity(activity.lockButtonEntity);
        	break;
        case 7:
        	Logger.log("" + GlobalState.state);
        	if (GlobalState.state != RecognitionState.RECONGING) {
        		// msg.obj is cast to String, so senders of message 7 must pass a String or null.
        		activity.lockButtonEntity.showListening((String) msg.obj);
        		activity.switchEntity(activity.lockButtonEntity);
        		
        		// Removing the pending 8 first restarts the 2000 ms timer, so the text stays a
        		// full two seconds after the latest update.
        		activity.handler.removeMessages(8);
        		activity.handler.sendEmptyMessageDelayed(8, 2000);
        	}
        	break;
        case 8: 
        	activity.lockButtonEntity.showIdle();
        	break;
        case 9:
        	// The scene only exists after onCreateScene, so until then this retries every 300 ms;
        	// once it exists, the same listener as the mic button is invoked.
        	if (activity.scene != null) {
        		activity.unlockClickListener.onClick(null, 0, 0);
        	} else {
        		this.sendEmptyMessageDelayed(9, 300);
        	}
        	break;
        case 10:
        	ActivityManager am = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
        	ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
        	String activityName = info.topActivity.getClassName();
        	if(activityName.equals(UnLockScreenActivity.class.getName())) {
        		return;
        	}
        	break;
		}    	
	  }
}
