/*
 * Wakeup module config of type 1 that starts in return mode 1 with the wav cache off. It also
 * holds a stop-audio flag that lives outside the JSON.
 */
package com.quavador.localservice;

import com.quavador.common.JSONUtil;

/**
 * 唤醒 module id=1
 *
 */
public class LocalWakeupConfig extends BaseLocalConfig {
    /**
     * 不使用离线缓存功能
     */
    public static final int NOT_USE_WAV_CACHE = 0;
    /**
     * 使用离线缓存功能
     */
    public static final int USE_WAV_CACHE = 1;

    /**
     * 唤醒成功返回方式1-唤醒词随路，默认选项
     */
    public static final int WAKE_UP_RET_MODE_1 = 1;
    /**
     * 唤醒成功返回方式2-唤醒词分离
     */
    public static final int WAKE_UP_RET_MODE_2 = 2;

    public static final String KEY_WAKE_UP_RET_MODE = "wakeupRetMode";
    public static final String KEY_USE_WAV_CACHE = "useWavCache";
    private boolean stopAudioOnWakeUpSuccess = true;

    public LocalWakeupConfig() {
        super(1);
        setWakeUpRetMode(WAKE_UP_RET_MODE_1);
        // The cache key is written directly and the class offers only constants for it, so each
        // instance starts with NOT_USE_WAV_CACHE.
        JSONUtil.putQuietly(config, KEY_USE_WAV_CACHE, NOT_USE_WAV_CACHE);
    }

    /**
     * 是否在唤醒成功后停止录音  默认值：是
     *
     * @return 是：在唤醒成功收停止录音 否：唤醒成功后不停止录音
     */
    public boolean isStopAudioOnWakeUpSuccess() {
        return stopAudioOnWakeUpSuccess;
    }

    /**
     * 是否在唤醒成功后停止录音  默认值：是
     */
    public void setStopAudioOnWakeUpSuccess(boolean stopAudioOnSuccess) {
        this.stopAudioOnWakeUpSuccess = stopAudioOnSuccess;
    }

    /**
     * 唤醒成功的返回方式
     *
     * @param mode WAKE_UP_RET_MODE_1:唤醒词随路，WAKE_UP_RET_MODE_2:唤醒词分离
     */
    public void setWakeUpRetMode(int mode) {
        JSONUtil.putQuietly(config, KEY_WAKE_UP_RET_MODE, mode);
    }
}
