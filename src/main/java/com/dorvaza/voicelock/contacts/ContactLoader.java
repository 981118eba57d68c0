/*
 * Reads every phone number stored for one contact from the Android contacts provider and returns
 * one Contact per number, each carrying the base contact's name and id and one shared photo. Each
 * number is cleaned before use: numbers containing star or hash become empty, spaces and dashes
 * are removed, and fixed leading prefixes are cut. A separate static map groups Contacts under a
 * name key; callers fill it through cacheContact, and loadContacts neither reads nor writes it.
 */
package com.dorvaza.voicelock.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;

import com.dorvaza.voicelock.util.Contact;
import com.dorvaza.voicelock.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ContactLoader {

	/**
	 * Maps a name to a raw List of Contacts with that name; it is static, so every caller shares
	 * one map.
	 */
	public static HashMap contactCache=new HashMap();
	//从当前activity的内容提供者，得到联系人信息（一个联系人给出多条号码的情况）
	public static List loadContacts(Contact basePerson,Context context){
		// Each row this returns is one phone number of the contact whose CONTACT_ID equals
		// basePerson.contactId, which is joined straight into the selection text.
		Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + basePerson.contactId, null, null);
        List contactListTemp = new ArrayList();
        if (cursor != null) try {
        	if(cursor.getCount()>0){
        		cursor.moveToFirst();
        		// The photo id is taken from the first row only, so every Contact built below gets
        		// the same Bitmap.
        		String photoId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_ID));
        		ContentResolver cr = context.getContentResolver();
        		Cursor photoCursor=cr.query(ContactsContract.Data.CONTENT_URI, new String[] {ContactsContract.CommonDataKinds.Photo.PHOTO}, ContactsContract.Data._ID + " = " + photoId, null, null);
	            byte[] photoData = null;
	            try {
	            	photoCursor.moveToFirst();
	            	// An empty photo result leaves photoData null, and the Contacts then get a
	            	// null photo.
	            	if(photoCursor.getCount()>0){
	            		photoData = photoCursor.getBlob(0);
	            	}
	            } finally {
	            	photoCursor.close();
	            }
	            Bitmap bitmap = null;
	            if (photoData != null) {
	                bitmap = BitmapFactory.decodeByteArray(photoData, 0,
	                		photoData.length, null);
	            }
        		// A do-while is used because the cursor already sits on the first row, so that row
        		// is not skipped.
        		do {
                    String phoneNo = cursor.getString(
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    if (phoneNo != null && !phoneNo.equals("")) {
                        // Such numbers are blanked, not dropped, so a Contact with an empty number
                        // is still added.
                        if (phoneNo.contains("*") || phoneNo.contains("#")) {
                            phoneNo = "";
                        } else {
                            // Example: "+86 138-0000-0000" becomes "+8613800000000", then
                            // "13800000000" once the prefix is cut.
                            phoneNo = phoneNo.trim().replaceAll(" ", "").replaceAll("-", "");
                            if (phoneNo.startsWith("+86"))
	                            phoneNo = phoneNo.substring(3);
                            // This check runs after the "+86" cut, so a number carrying both
                            // prefixes loses both.
                            if (phoneNo.startsWith("12593") || phoneNo.startsWith("17951"))
	                            phoneNo = phoneNo.substring(5);
                        }
                    } else {
                        phoneNo = "";
                    }
                    Contact contact = new Contact(basePerson.name, basePerson.contactId);
                    contact.phoneNumber = phoneNo;
                    contact.photo = bitmap;
                    contactListTemp.add(contact);
        		} while (cursor.moveToNext());
        	}	
        }catch(Exception ex){
        	// Any exception is only logged, and the Contacts built before it are still returned.
        	Logger.log(ex);
        }
        if (cursor != null)
        	cursor.close();
        return contactListTemp;
	}
	
	//在contactCache中缓存联系人信息<名字，该名字对应的人>
	public static void cacheContact(Contact person,String name){
		// A repeated name appends to the existing list; nothing checks whether the same person is
		// already there.
		if (contactCache.containsKey(name)) {
			List persons = (List) contactCache.get(name);
            persons.add(person);
            contactCache.put(name, persons);
        } else {
        	List contacts = new ArrayList(1);
            contacts.add(person);
            contactCache.put(name, contacts);
        }
	}
	
}
