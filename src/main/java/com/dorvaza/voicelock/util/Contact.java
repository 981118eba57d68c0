package com.dorvaza.voicelock.util;

import android.graphics.Bitmap;

//联系人实体类，每条数据用此java实体类记录
public final class Contact {
	/**
	 * Set to 0 by the constructor; the photo and sort key stay null until assigned.
	 */
	public int callCount;
	public String name;// 人名 
	public String sortKey;
	public String number;// 电话号码
	public Bitmap photo; // 照片
	// 建立联系人对象只需要知道名字和电话号码即可
	public Contact(String nameIn, String numberIn) {
		this.name = nameIn;
		this.number = numberIn;
		this.callCount = 0;
	}
	
}
