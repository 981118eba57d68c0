/*
 * Stand-in for the Umeng update service: the listener that receives the answer to an update check.
 */
package com.umeng.update;

public interface UmengUpdateListener {
	/**
	 * @param updateStatus 0 a newer version, 1 no update, 2 no wifi, 3 time out
	 */
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
