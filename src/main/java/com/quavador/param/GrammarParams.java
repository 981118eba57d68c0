/*
 * Grammar compile parameters built on ResParams. The constructor switches to local type 0 and sets
 * the default output name clg.final. Grammar and outputName are written into the inherited json,
 * which ResParams.toJSON nests under request.
 */
package com.quavador.param;

import com.quavador.common.JSONUtil;
import com.quavador.res.ResParams;

public class GrammarParams extends ResParams {

    public static final String DEFAULT_OUTPUT_NAME = "clg.final";
    public static final String KEY_OUTPUT_NAME = "outputName";
    private String grammar;
    private String outputName;

    public GrammarParams() {
        super();

        // This replaces the cloud default (1) that ServerParams sets, so ResEngine.start arms no
        // timeout timer for grammar jobs unless the type is changed back.
        setType(0);
        setOutputName(DEFAULT_OUTPUT_NAME);
    }

    /**
     * 获取识别语法
     */
    public String getGrammar() {
        return grammar;
    }

    /**
     * 获取输出语法文件名
     */
    public String getOutputName() {
        return outputName;
    }

    /**
     * 设置识别语法
     */
    public void setGrammar(String grammar) {
        this.grammar = grammar;
        JSONUtil.putQuietly(json, "grammar", grammar);
    }

    /**
     * 设置输出语法文件名
     */
    public void setOutputName(String outputName) {
        this.outputName = outputName;
        JSONUtil.putQuietly(json, KEY_OUTPUT_NAME, outputName);
    }
}
