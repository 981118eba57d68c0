/*
 * Remembers the last tapped item of a single-choice dialog; it starts at 0, so reading it before
 * any tap returns the first item.
 */
package com.dorvaza.voicelock.util;

import android.content.DialogInterface;

final class SelectionTracker implements DialogInterface.OnClickListener {
	private int selectedIndex = 0;

	/** 
	* @param dialog DialogInterface
	* @param which int
	*/
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.selectedIndex = which;
	}

	/** 
	* @return int
	*/
	public final int getSelectedIndex() {
		return this.selectedIndex;
	}
}
