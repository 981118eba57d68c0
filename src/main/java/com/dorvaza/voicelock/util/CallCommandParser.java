/*
 * Turns a speech recognition result into contacts to call. handleRecognition parses the result as
 * JSON and passes its "rec" text to extractCallTarget. It looks the extracted name up in
 * ContactLoader.contactCache and expands each cached entry through ContactLoader.loadContacts.
 * recognizedText, contacts and lastRecognizeTime in GlobalState change only when the name is in
 * the cache.
 */
package com.dorvaza.voicelock.util;

import com.quavador.AIResult;
import com.dorvaza.voicelock.contacts.ContactLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallCommandParser {

	private static final Pattern phoneCallPattern = Pattern
			.compile("(拨一下|拨打|呼叫|呼打|接通|拨通|拨号)(.*?)(电话|的电话)");
	private static final Pattern dialPattern = Pattern.compile("(拨打|呼叫|呼打|接通|拨通|拨号|打电话给|打一个电话给|打一下电话给|打给|打电话给)(.*)");
	private static final Pattern giveCallPattern = Pattern.compile("(给)(.*)(打电话|打个电话)");
	
	
	/**
	 * The first full match wins, so order matters: "拨打张三的电话" also fits dialPattern, giving
	 * "张三的电话", but phoneCallPattern comes first and its lazy group gives "张三".
	 */
	private static final Pattern[] patterns = new Pattern[]{phoneCallPattern,giveCallPattern,dialPattern};
	/**
	 * 识别后处理函数
	 * @param result 识别返回结果
	 * @param settings 设置保存
	 */
	public static int handleRecognition(AIResult result,
			final SettingsStore settings) {
		// Returns -1 when no name could be extracted, 1 when the name is cached and the expanded
		// list is non-empty, and 0 otherwise, including malformed JSON.
		int nMatch = 1;
		
		try {
			JSONObject json = new JSONObject(
					result.toString());
			// Throws JSONException when "score" is missing, and the method then returns 0 without
			// setting contacts.
			json.getInt("score");
			String strRecognized = extractCallTarget(json.getString("rec"),settings);
			// The literal text "null" counts as no name but gives 0, not -1.
			if (strRecognized != null && !strRecognized.equals("null") && strRecognized.length() > 0) {
				Logger.log(strRecognized);// to see what i got.
				if (ContactLoader.contactCache.containsKey(strRecognized)) {
					//这里就是有识别结果了。
					GlobalState.recognizedText = strRecognized;
					GlobalState.contacts = (List) ContactLoader.contactCache
							.get(strRecognized);
					List<Contact> tempConList = new ArrayList<Contact>();
					for (Contact con : (List<Contact>)GlobalState.contacts) {
						List<Contact> resultSearch = ContactLoader.loadContacts(con, settings.getContext());
						tempConList.addAll(resultSearch);
					}
					GlobalState.contacts = tempConList;
					GlobalState.lastRecognizeTime = System.currentTimeMillis();
					nMatch = 1;
				} else {
					nMatch = 0;
				}
			} else {
				if (strRecognized == null) {
					return -1;
				}
				nMatch = 0;
			}

			// On a cache miss GlobalState.contacts keeps its earlier value, but nMatch is already
			// 0, so the result is still 0.
			if ((GlobalState.contacts != null)
					&& (GlobalState.contacts.size() > 0)) {
				return nMatch;
			}
			nMatch = 0;
		} catch (JSONException e) {
			e.printStackTrace();
			nMatch = 0;
		}
		return nMatch;
	}

	/**
	 * 从语音识别结果中，提取出联系人名字
	 * @param s 识别结果
	 * @param settings 设置保存
	 * @return 人名
	 */
	private static String extractCallTarget(String s, SettingsStore settings) {
		String result = null;

		Logger.log(s);
		
		// Spaces are removed before matching, so no pattern holds one.
		String trimmed = s.replaceAll(" ", "");
		
		// With PKEY_EASY_CALL on, the whole space-free text is the name when no pattern matches;
		// with it off, no match gives null.
		if (settings.getBooleanSafe("PKEY_EASY_CALL")) {
			result = trimmed;
		}
		
		for (Pattern pt : patterns) {
			Matcher matcher = pt.matcher(trimmed);
			if (matcher.matches()) {
				// Group 2 is the text between the verb and any trailing phrase; for example,
				// "打电话给张三" gives "张三" through dialPattern.
				result = matcher.group(2);
				break;
			}
		}
		
		return result;
	}
}
