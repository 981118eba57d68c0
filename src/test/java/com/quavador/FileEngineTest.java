/*
 * Runs FileEngine on audio files in a temporary folder. An answer is queued on AIEngine before
 * each run, and the Events listener is waited on. It covers a recognised file, and a missing file
 * that fails after start returned. It also covers a cancel that drops the answer but allows a
 * restart, and a timeout when no answer is queued.
 */
package com.quavador;

import static org.junit.Assert.*;

import com.quavador.file.FileEngine;
import com.quavador.file.FileParams;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileEngineTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final Events ev = new Events();

    /** A config whose timeouts add up to the 2 s margin alone. */
    static AIEngineConfig quickConfig() {
        return new AIEngineConfig(RuntimeEnvironment.getApplication(), false) {
            // Both HTTP timeouts at 0 keep the timeout tests well inside Events.waitFor's 5-second
            // limit; ResEngineTest reuses this config.
            @Override public int getHttpConnectTimeout() { return 0; }
            @Override public int getHttpTransferTimeout() { return 0; }
        };
    }

    FileParams audio(int bytes) throws Exception {
        File f = tmp.newFile();
        // Contents are zeros, and only the length matters to these tests.
        Files.write(f.toPath(), new byte[bytes]);
        FileParams p = new FileParams();
        p.setFileParh(f.getPath());
        return p;
    }

    @Test
    public void fileIsReadAndRecognised() throws Exception {
        // Queued before start, so this run's answer carries this text and score 90, checked below.
        AIEngine.queueText("打电话给张三", 90);
        FileEngine engine = FileEngine.createEngine(ev, new AIEngineConfig(RuntimeEnvironment.getApplication(), true));
        assertNotNull(engine.start(audio(10000)));
        // substring(7) drops the "result " prefix, leaving the JSON text.
        JSONObject rec = new JSONObject(ev.waitFor("result ").substring(7));
        assertEquals("打电话给张三", rec.getString("rec"));
        assertEquals(90, rec.getInt("score"));
        assertTrue(ev.lines.containsAll(java.util.Arrays.asList("init 0", "beginFile", "endFile")));
        assertNull(ev.find("error"));
    }

    @Test
    public void missingFileIs70907AndLeavesEngineStarted() throws Exception {
        FileEngine engine = FileEngine.createEngine(ev, new AIEngineConfig(RuntimeEnvironment.getApplication(), false));
        FileParams p = new FileParams();
        p.setFileParh(new File(tmp.getRoot(), "none.wav").getPath());
        // start still returns a record id although the file is missing, because the error is
        // reported later through the listener.
        assertNotNull(engine.start(p));
        // The failed run still counts as started, so a second start returns null.
        assertNull(engine.start(p));
        assertTrue(ev.waitFor("error ").contains("70907"));
    }

    @Test
    public void cancelDropsLateAnswerAndAllowsRestart() throws Exception {
        FileEngine engine = FileEngine.createEngine(ev, new AIEngineConfig(RuntimeEnvironment.getApplication(), true));
        // A cancel before any start, with record logs on, has no run to end.
        engine.cancel();
        FileParams p = audio(100);
        engine.start(p);
        // Waiting for endFile makes the cancel land after the file was read, while the answer may
        // be on its way.
        ev.waitFor("endFile");
        engine.cancel();
        // 300 ms of real time gives a late answer room to arrive, which the next two asserts would
        // catch.
        ev.idleFor(300);
        assertNull(ev.find("result"));
        assertNull(ev.find("error"));
        // A new answer is queued because the cancelled run may already have used the first one.
        AIEngine.queueText("再来", 50);
        assertNotNull(engine.start(p));
        assertTrue(ev.waitFor("result ").contains("再来"));
    }

    @Test
    public void silentCloudTimesOutWith70906() throws Exception {
        // No answer is queued for this run, so only the engine's own timeout ends it, with 70906.
        AIEngine.queueSilence();
        FileEngine engine = FileEngine.createEngine(ev, quickConfig());
        assertNotNull(engine.start(audio(100)));
        assertTrue(ev.waitFor("error ").contains("70906"));
    }
}
