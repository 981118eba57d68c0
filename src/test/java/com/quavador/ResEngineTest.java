/*
 * Runs ResEngine and TTSEngine against answers queued on AIEngine, with Events collecting
 * callbacks. It checks that a grammar run blocks a second start until its result, and that TTS
 * hands back the queued bytes. It also checks that cancel drops an answer, and that an unanswered
 * run times out.
 */
package com.quavador;

import static org.junit.Assert.*;

import com.quavador.param.GrammarParams;
import com.quavador.res.ResEngine;
import com.quavador.res.ResParams;
import com.quavador.tts.TTSEngine;
import com.quavador.tts.TTSParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResEngineTest {
    final Events ev = new Events();

    AIEngineConfig config() {
        return new AIEngineConfig(RuntimeEnvironment.getApplication(), true);
    }

    @Test
    public void grammarResultEndsTheBusySpell() throws Exception {
        // Only one answer is queued, so the start after the result ends with no answer and error
        // 70904.
        AIEngine.queueText("张三|李四", 100);
        ResEngine engine = ResEngine.createEngine(ev, config());
        GrammarParams p = new GrammarParams();
        p.setGrammar("$name = 张三|李四;");
        assertNotNull(engine.start(p));
        // The first run is still busy, so a second start returns null.
        assertNull(engine.start(p));
        assertTrue(ev.waitFor("result ").contains("张三|李四"));
        // Once the result has arrived the engine accepts a new start.
        assertNotNull(engine.start(p));
        assertTrue(ev.waitFor("error ").contains("70904"));
    }

    @Test
    public void ttsGivesSynthesisedAudio() throws Exception {
        byte[] audio = {1, 2, 3};
        AIEngine.queueAudio(audio);
        TTSEngine tts = TTSEngine.createEngine(ev, config());
        TTSParams p = new TTSParams();
        p.setRefText("你好");
        assertNotNull(tts.start(p));
        ev.waitFor("result ");
        // The result's payload is the audio as a byte array, compared by content.
        assertArrayEquals(audio, (byte[]) ev.result.getResultObject());
    }

    @Test
    public void cancelDropsTheAnswerOnItsWay() throws Exception {
        AIEngine.queueText("迟到", 10);
        ResEngine engine = ResEngine.createEngine(ev, config());
        // A cancel before any start, with record logs on, has no run to end.
        engine.cancel();
        engine.start(new ResParams());
        // The cancel comes right after start, so the queued answer must never be reported.
        engine.cancel();
        // 300 ms of real time gives a late answer room to arrive before the checks.
        ev.idleFor(300);
        assertNull(ev.find("result"));
        assertNull(ev.find("error"));
    }

    @Test
    public void silentCloudTimesOutWith70906() throws Exception {
        AIEngine.queueSilence();
        // quickConfig's zero HTTP timeouts keep the 70906 wait inside Events.waitFor's 5 seconds.
        ResEngine engine = ResEngine.createEngine(ev, FileEngineTest.quickConfig());
        assertNotNull(engine.start(new ResParams()));
        assertTrue(ev.waitFor("error ").contains("70906"));
    }
}
