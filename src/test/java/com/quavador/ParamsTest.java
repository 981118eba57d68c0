/*
 * Compares whole strings, so each expected value fixes both the set fields and the defaults. It
 * also fixes key order, which follows insertion order in Android's org.json.
 */
package com.quavador;

import static org.junit.Assert.*;

import com.quavador.file.FileParams;
import com.quavador.localservice.LocalASRConfig;
import com.quavador.localservice.LocalGrammarConfig;
import com.quavador.localservice.LocalViteConfig;
import com.quavador.localservice.LocalWakeupConfig;
import com.quavador.param.GrammarParams;
import com.quavador.speech.LocalViteParams;
import com.quavador.tts.TTSParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JSON each params and local config object hands the kernel. */
@RunWith(RobolectricTestRunner.class)
public class ParamsTest {

    @Test
    public void paramsGiveTheKernelsRequestJson() {
        LocalViteParams vite = new LocalViteParams();
        vite.setUserId("u");
        vite.setAppKey("k");
        vite.setVadEnable(false);
        // Turning VAD off writes vadEnable 0. The audio block defaults to mono wav, 2 bytes per
        // sample, at 16000 Hz.
        assertEquals("{\"vadEnable\":0,\"type\":0,\"audio\":{\"channel\":1,\"audioType\":\"wav\",\"sampleBytes\":2,"
                + "\"sampleRate\":16000},\"app\":{\"userId\":\"u\",\"appKey\":\"k\"},\"request\":{\"attachUrl\":0}}",
                vite.toString());

        FileParams file = new FileParams();
        file.setUserId("u");
        file.setCoreType("cn.sent.rec");
        file.setServer("s");
        // FileParams defaults to vadEnable 1 and type 1, and server comes first. appKey was never
        // set, so it is left out of "app" entirely.
        assertEquals("{\"server\":\"s\",\"vadEnable\":1,\"type\":1,\"audio\":{\"channel\":1,\"audioType\":\"wav\","
                + "\"sampleBytes\":2,\"sampleRate\":16000},\"app\":{\"userId\":\"u\"},"
                + "\"request\":{\"attachUrl\":0,\"coreType\":\"cn.sent.rec\"}}", file.toString());

        TTSParams tts = new TTSParams();
        tts.setUserId("u");
        tts.setRefText("你好");
        // TTS defaults to mp3 audio, and its audio block follows "request" instead of preceding
        // "app".
        assertEquals("{\"vadEnable\":1,\"type\":1,\"app\":{\"userId\":\"u\"},\"request\":{\"attachUrl\":0,"
                + "\"refText\":\"你好\"},\"audio\":{\"channel\":1,\"audioType\":\"mp3\",\"sampleBytes\":2,"
                + "\"sampleRate\":16000}}", tts.toString());

        GrammarParams grammar = new GrammarParams();
        grammar.setUserId("u");
        grammar.setGrammar("g");
        // Grammar params carry no audio block, and their request gets outputName clg.final besides
        // the grammar text.
        assertEquals("{\"vadEnable\":1,\"type\":0,\"app\":{\"userId\":\"u\"},\"request\":{\"attachUrl\":0,"
                + "\"outputName\":\"clg.final\",\"grammar\":\"g\"}}", grammar.toString());
    }

    @Test
    public void localConfigsGiveTheirModuleJson() {
        LocalViteConfig vite = new LocalViteConfig();
        vite.setResDir("/r");
        vite.setResBinFile("res.bin");
        vite.setGrammar("g");
        // JSONObject escapes the slash, so the directory /r appears as \/r in the string, written
        // here as \\/r.
        assertEquals("{\"sub_moduleID\":4,\"moduleCFG\":{\"sampleRate\":16000,\"name_dict\":"
                + "\"global.grammar.v2.0.silsp.sort.dict.phytri\",\"fa_dict\":\"phone_fa.dct\",\"dir\":\"\\/r\","
                + "\"resBinFile\":\"res.bin\",\"grammar\":\"g\"}}", vite.toJSON().toString());
        // Each config type has its own sub_moduleID. The wakeup, grammar and ASR configs give
        // their defaults without any setter called.
        assertEquals("{\"sub_moduleID\":1,\"moduleCFG\":{\"sampleRate\":16000,\"wakeupRetMode\":1,\"useWavCache\":0}}",
                new LocalWakeupConfig().toJSON().toString());
        assertEquals("{\"sub_moduleID\":3,\"moduleCFG\":{\"sampleRate\":16000,\"baseDict\":\"chn_charactor_base.chr2cam.dict\","
                + "\"cFst\":\"c.fst.final\",\"cInsyms\":\"c.insyms\",\"monoPhoneList\":\"mono.all.list\"}}",
                new LocalGrammarConfig().toJSON().toString());
        // The plain ASR config carries only the sample rate.
        assertEquals("{\"sub_moduleID\":0,\"moduleCFG\":{\"sampleRate\":16000}}", new LocalASRConfig().toJSON().toString());
    }
}
