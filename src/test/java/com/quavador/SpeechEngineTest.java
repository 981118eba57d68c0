/*
 * Runs SpeechEngine over Robolectric's AudioRecord, with a local grammar config rooted at a
 * temporary folder. A loud tone source yields begin, level, buffer and end events, a result and a
 * saved WAV file. Silence yields the no-speech error 70905. A grammar file that was never created
 * fails init with -1, and start then returns null with error 70902.
 */
package com.quavador;

import static org.junit.Assert.*;

import com.quavador.localservice.LocalViteConfig;
import com.quavador.speech.LocalViteParams;
import com.quavador.speech.SpeechEngine;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class SpeechEngineTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final Events ev = new Events();

    /** The app's config: a local grammar, named relative to the resource folder. */
    SpeechEngine engine(String grammar) {
        AIEngineConfig config = new AIEngineConfig(RuntimeEnvironment.getApplication(), true);
        LocalViteConfig vite = new LocalViteConfig();
        // The grammar is named relative to this folder, so the tests decide whether init finds it
        // by creating the file or not.
        vite.setResDir(tmp.getRoot().getPath());
        vite.setGrammar(grammar);
        config.setLocalConfig(vite);
        return SpeechEngine.createEngine(ev, config);
    }

    @Test
    public void microphoneSessionIsHeardRecognisedAndSaved() throws Exception {
        // The grammar file only has to exist, so an empty one is enough.
        tmp.newFile("contacts.grammar");
        // A loud 16-bit tone, read in real time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] b, int off, int len, boolean blocking) {
                // Writes 16-bit samples low byte first, with amplitude 8000. i steps by 2 bytes,
                // so the phase moves 0.25 rad per sample, one cycle per about 25 samples. An odd
                // last byte is left untouched.
                for (int i = 0; i + 1 < len; i += 2) {
                    short s = (short) (8000 * Math.sin(i / 8.0));
                    b[off + i] = (byte) s;
                    b[off + i + 1] = (byte) (s >> 8);
                }
                try {
                    // A 20 ms pause per read makes the audio arrive over time, like a live
                    // microphone.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return 0;
                }
                return len;
            }
        });
        AIEngine.queueText("打电话给张三", 80);
        SpeechEngine engine = engine("contacts.grammar");
        LocalViteParams p = new LocalViteParams();
        File wav = new File(tmp.getRoot(), "rec.wav");
        p.setAudioFilePath(wav.getPath());
        assertNotNull(engine.start(p));
        // The session is still running, so a second start returns null.
        assertNull(engine.start(p));
        ev.waitFor("begin");
        // Stopping after speech has begun ends the session, and its queued answer follows.
        engine.stop();
        assertTrue(ev.waitFor("result ").contains("\"rec\":\"打电话给张三\""));
        assertEquals("ready " + wav, ev.find("ready "));
        // substring(6) drops "level ". The tone must give a level above 50.
        assertTrue(Float.parseFloat(ev.find("level ").substring(6)) > 50);
        // indexOf gives -1 for a missing line, so this also requires that end came at all.
        assertTrue(ev.lines.indexOf("end") > ev.lines.indexOf("begin"));
        assertNotNull(ev.find("buffer "));
        assertNotNull(ev.find("init 0"));
        byte[] saved = Files.readAllBytes(wav.toPath());
        assertEquals("RIFF", new String(saved, 0, 4, "US-ASCII"));
        // Longer than 44 bytes means audio data follows the standard WAV header.
        assertTrue(saved.length > 44);
        assertNull(ev.find("error"));
    }

    @Test
    public void silenceGivesUpAfterNoSpeechTimeout() throws Exception {
        // The audio source is static, so without this the tone from the other test could carry
        // over.
        ShadowAudioRecord.clearSource();
        tmp.newFile("contacts.grammar");
        SpeechEngine engine = engine("contacts.grammar");
        LocalViteParams p = new LocalViteParams();
        // A 200 ms limit makes the no-speech error come well inside the 5-second wait.
        p.setNoSpeechTimeout(200);
        engine.start(p);
        assertTrue(ev.waitFor("error ").contains("70905"));
        assertNull(ev.find("begin"));
        assertNull(ev.find("result"));
    }

    @Test
    public void missingGrammarFailsInitAndStart() throws Exception {
        SpeechEngine engine = engine("contacts.grammar");
        // The grammar file was never created, so init reports -1.
        ev.waitFor("init -1");
        assertNull(engine.start(new LocalViteParams()));
        assertTrue(ev.waitFor("error ").contains("70902"));
    }
}
