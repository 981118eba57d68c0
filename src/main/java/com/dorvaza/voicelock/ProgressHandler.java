/*
 * Handler that shows contact-update progress in the main activity's preference summary: message 1
 * carries an Integer percentage, and message 2 restores the default summary text.
 */
package com.dorvaza.voicelock;

import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {
	final MainActivity activity;
	ProgressHandler(MainActivity activity) {
		this.activity = activity;
	}
	 
	@Override
	public final void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Progress that arrives before the preference exists is dropped.
			if (activity.updateContactPreference == null) {
				return;
			}
			int percentage = (Integer) msg.obj;
			
			// A negative value means failure and 100 or more means success; both schedule message
			// 2 after 2000 ms. Values in between show live progress, for example 42 gives the
			// running text followed by "42%".
			if (percentage < 0) {
				activity.updateContactPreference.setSummary("更新出错,点击重试");
				activity.updateHandler.sendEmptyMessageDelayed(2, 2000);
			} else if (percentage >= 100) {
				activity.updateContactPreference.setSummary("更新成功");
				activity.updateHandler.sendEmptyMessageDelayed(2, 2000);
			} else {
				activity.updateContactPreference.setSummary("正在进行中 " + percentage + "%");
			}
			break;
		case 2:
			activity.updateContactPreference.setSummary(R.string.pref_choose_contact_summary);
			break;
		}
	}

}
