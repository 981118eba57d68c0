package com.quavador.res;

import com.quavador.AIEngine;
import com.quavador.AIError;
import com.quavador.AIResult;

/**
 * 工具引擎监听器接口，用于处理工具引擎运行中出现的各种回调
 *
 */

public interface ResListener extends AIEngine.OnInitListener {

    /**
     * 失败回调，表示工具引擎运行过程中出现了错误。
     *
     * @param error 失败信息 {@link AIError}
     */
    void onError(AIError error);

    /**
     * 工具包编译生成结果回调，返回解析或编译后的结果
     *
     * @param result {@link AIResult}
     */
    void onResults(AIResult result);
}
