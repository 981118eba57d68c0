/*
 * Config for module type 3 that presets four resource file names, each of which can be changed
 * through its setter.
 */
package com.quavador.localservice;

import com.quavador.common.JSONUtil;

public class LocalGrammarConfig extends BaseLocalConfig {
    public LocalGrammarConfig() {
        super(3);
        // These defaults are written before any caller setting, so a later setter call replaces
        // the value under the same key.
        setBaseDict("chn_charactor_base.chr2cam.dict");
        setCFst("c.fst.final");
        setCInsyms("c.insyms");
        setMonoPhoneList("mono.all.list");
    }

    public void setBaseDict(String baseDict) {
        JSONUtil.putQuietly(config, "baseDict", baseDict);
    }

    public void setCFst(String cFstPath) {
        JSONUtil.putQuietly(config, "cFst", cFstPath);
    }

    public void setCInsyms(String cInsymsPath) {
        JSONUtil.putQuietly(config, "cInsyms", cInsymsPath);
    }

    public void setMonoPhoneList(String monoPhoneListPath) {
        JSONUtil.putQuietly(config, "monoPhoneList", monoPhoneListPath);
    }
}
