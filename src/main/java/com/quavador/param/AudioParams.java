/*
 * Holds audio format settings and copies each one into a JSON object as it is set, so toJSON
 * returns that same object and reflects every later setter call. The constructor seeds channel 1,
 * wav, 2 sample bytes and the 16 kHz rate. Channel and sampleBytes have no fields or setters and
 * exist only in the JSON.
 */
package com.quavador.param;

import com.quavador.AISampleRate;
import com.quavador.common.JSONUtil;

import org.json.JSONObject;

/**
 * 音频参数类，保存了音频格式，声道编号，采样位数和采样率的配置。
 */
public final class AudioParams {

    private AISampleRate sampleRate;
    private String audioType;
    private JSONObject json;

    public AudioParams() {
        json = new JSONObject();

        //default params
        JSONUtil.putQuietly(json, "channel", 1);
        setAudioType("wav");
        JSONUtil.putQuietly(json, "sampleBytes", 2);
        setSampleRate(AISampleRate.SAMPLE_RATE_16K);
    }

    /**
     * 获取音频格式
     *
     * @return 音频文件的封装类型
     */
    public final String getAudioType() {
        return audioType;
    }

    /**
     * 获取采样率
     *
     * @return AISampleRate
     */
    public final AISampleRate getSampleRate() {
        return sampleRate;
    }

    /**
     * 返回音频配置参数的JSON表示
     *
     * @return 音频配置参数的JSON格式返回值
     */
    public final JSONObject toJSON() {
        return json;
    }

    /**
     * 返回音频配置参数的字符串表示
     *
     * @return 音频配置参数字符串
     */
    public final String toString() {

        return json.toString();
    }

    /**
     * 设置采样率(默认16000Hz)
     *
     * @param rate 采样率
     */
    public final void setSampleRate(AISampleRate rate) {
        // The field and the sampleRate JSON key are updated together, so getSampleRate and toJSON
        // agree after each call.
        sampleRate = rate;
        JSONUtil.putQuietly(json, "sampleRate", rate.getValue());
    }

    /**
     * 设置音频格式(默认wav)
     *
     * @param type 音频格式
     */
    public final void setAudioType(String type) {
        audioType = type;
        JSONUtil.putQuietly(json, "audioType", type);
    }

}
