/*
 * Config for module type 4 whose name and FA dictionaries default to the file names below.
 */
package com.quavador.localservice;

import com.quavador.common.JSONUtil;

public class LocalViteConfig extends BaseLocalConfig {

    public final static String DEFAULT_NAME_DICT = "global.grammar.v2.0.silsp.sort.dict.phytri";

    public final static String DEFAULT_FA_DICT = "phone_fa.dct";

    public LocalViteConfig() {
        super(4);
        setNameDict(DEFAULT_NAME_DICT);
        setFaDict(DEFAULT_FA_DICT);
    }

    public void setFaDict(String faPath) {
        JSONUtil.putQuietly(config, "fa_dict", faPath);
    }

    /**
     * No default grammar is set, so the key is absent from the JSON until this is called.
     */
    public void setGrammar(String grammarPath) {
        JSONUtil.putQuietly(config, "grammar", grammarPath);
    }

    public void setNameDict(String nameDictPath) {
        JSONUtil.putQuietly(config, "name_dict", nameDictPath);
    }
    
}
