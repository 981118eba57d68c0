/*
 * Synthesis request parameters: an AudioParams set to mp3, plus the text to speak. setRefText
 * stores the text in its field and also writes it as "refText" into the inherited json. toJSON
 * adds the audio settings under "audio" to the parent's output.
 */
package com.quavador.tts;

import com.quavador.common.JSONUtil;
import com.quavador.param.AudioParams;
import com.quavador.res.ResParams;

import org.json.JSONObject;

public class TTSParams extends ResParams {

	public static final String CORE_TYPE_CN_SENT = "cn.sent.syn";
	public static final String CORE_TYPE_EN = "en.syn";
	public static final String TTS_AUDIO_TYPE = "mp3";

	private String refText;

	private AudioParams audioParams;

	public TTSParams() {
		super();

		this.audioParams = new AudioParams();
		// mp3 is only the default. Callers can change it through the object returned by
		// getAudioParams, and toJSON reads it at call time.
		audioParams.setAudioType(TTS_AUDIO_TYPE);
	}

	public AudioParams getAudioParams() {
		return audioParams;
	}

	/**
	 * 获取音频类型（默认mp3）
	 *
	 * @return 音频类型
	 */
	public String getAudioType() {
		return audioParams.getAudioType();
	}

	/**
	 * 获取合成文本
	 *
	 * @return 合成文本
	 */
	public String getRefText() {
		return refText;
	}

	/**
	 * 设置合成文本
	 *
	 * @param refText
	 *            合成文本
	 */
	public void setRefText(String refText) {
		this.refText = refText;
		JSONUtil.putQuietly(json, "refText", this.refText);
	}

	@Override
	public JSONObject toJSON() {
		JSONObject jsonObject = super.toJSON();
		JSONUtil.putQuietly(jsonObject, "audio", audioParams.toJSON());
		return jsonObject;
	}
}
