/*
 * Builds the JSON config for one local recognition module. Setters write keys into a shared config
 * object, and toJSON wraps it with the module type. Subclasses fix the type and add their own
 * keys.
 */
package com.quavador.localservice;

import com.quavador.AISampleRate;
import com.quavador.common.JSONUtil;

import org.json.JSONObject;

public class BaseLocalConfig implements LocalConfig {
    protected JSONObject config;

    private int moduleType;

    public BaseLocalConfig(int moduleType) {
        this.moduleType = moduleType;
        config = new JSONObject();

        // Every module starts at 16 kHz, and setSampleRate replaces the value under the same key.
        setSampleRate(AISampleRate.SAMPLE_RATE_16K);
    }

    /**
     * @return 模块类型 WAKEUP = 1; //唤醒 GRAMMAR = 3; //类目识别 VITE = 4; //离线
     */
    public int getModuleType() {
        return moduleType;
    }

    /**
     * @param netBinFile 设置网络二进制文件
     */
    public void setNetBinFile(String netBinFile) {
        JSONUtil.putQuietly(config, "netBinFile", netBinFile);
    }

    /**
     * @param resBinFile 资源文件路径，相对于resDir
     */
    public void setResBinFile(String resBinFile) {
        JSONUtil.putQuietly(config, "resBinFile", resBinFile);
    }

    /**
     * @param dir 模块资源文件所在目录
     */
    public void setResDir(final String dir) {
        JSONUtil.putQuietly(config, "dir", dir);
    }

    /**
     * 设置音频采样率
     */
    public void setSampleRate(final AISampleRate sampleRate) {
        JSONUtil.putQuietly(config, "sampleRate", sampleRate.getValue());
    }

    @Override
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        // The output puts the settings under moduleCFG beside sub_moduleID, with every key set
        // before this call.
        JSONUtil.putQuietly(json, "sub_moduleID", moduleType);
        JSONUtil.putQuietly(json, "moduleCFG", config);
        return json;
    }

}
