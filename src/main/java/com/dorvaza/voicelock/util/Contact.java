package com.dorvaza.voicelock.util;

import android.graphics.Bitmap;

//联系人实体类，每条数据用此java实体类记录
public final class Contact {
	/**
	 * Set to 0 by the constructor; the photo and phone number stay null until assigned.
	 */
	public int callCount;
	public String name;// 人名 
	public String phoneNumber;// 电话号码
	public String contactId;// 联系人ID
	public Bitmap photo; // 照片
	// 建立联系人对象只需要知道名字和联系人ID即可
	public Contact(String nameIn, String contactIdIn) {
		this.name = nameIn;
		this.contactId = contactIdIn;
		this.callCount = 0;
	}
	
}
