/*
 * Static state shared across the app, with no locking: recognized contacts, speech settings,
 * prompt texts, call and recognition flags, and the click listeners that SoundManager.init
 * installs.
 */
package com.dorvaza.voicelock.util;

import android.view.View;

import com.quavador.speech.LocalViteParams;
import com.quavador.speech.SpeechEngine;

import java.util.List;

public final class GlobalState {
	public static List contacts;
	public static SpeechEngine speechEngine;
	public static float sensitivity = 30.0F;
	public static LocalViteParams viteParams = new LocalViteParams();

	public static float progress = 0.0F;

	public static String callPrompt = "请说: 打电话给\"姓名\"";
	public static String recognizedText;
	public static String namePrompt = "请说:\"姓名\"";
	public static boolean speaking = false;
	public static boolean listening = false;

	public static boolean muted = false;

	public static boolean callActive = false;

	public static boolean deviceUnlocked = false;

	public static boolean busy = false;

	/**
	 * Set by CallCommandParser only when a spoken name is found in the contact cache.
	 */
	public static long lastRecognizeTime;

	public static String errorText = "错误";

	/**
	 * Index 0 is Saturday and index 1 is Sunday; each name ends in three spaces.
	 */
	public static final String[] weekdayNames = { "周六   ", "周日   ", "周一   ", "周二   ",
			"周三   ", "周四   ", "周五   " };

	public static int retryCount = 0;

	public static RecognitionState state = RecognitionState.NORMAL;

	public static boolean vibratedOnTarget = false;

	/**
	 * These stay null until SoundManager.init runs.
	 */
	public static View.OnClickListener tapListener;
	public static View.OnClickListener errorListener;
	public static View.OnClickListener altListener;
	public static View.OnClickListener customListener;
	public static View.OnClickListener vibrateListener;

}
