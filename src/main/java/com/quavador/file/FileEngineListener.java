package com.quavador.file;

import com.quavador.AIEngine;
import com.quavador.AIError;
import com.quavador.AIResult;

/**
 * 文件识别监听函数
 */
public interface FileEngineListener extends AIEngine.OnInitListener {
    /**
     * 开始读取音频文件
     *
     * @param fileName 文件名称
     */
    public void onBeginningOfReadFile(String fileName);

    /**
     * 音频文件读取结束
     *
     * @param fileName 文件名称
     */
    public void onEndOfReadFile(String fileName);

    /**
     * 获取到识别结果
     */
    public void onResults(AIResult result);

    /**
     * 发生错误
     */
    public void onError(AIError error);
}
