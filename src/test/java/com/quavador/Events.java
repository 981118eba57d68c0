/*
 * Records each callback of the file, speech, TTS and player listeners as a short text line, so
 * tests can assert on order and content. Callbacks may arrive on other threads, so the list is
 * written and searched under the object's lock. waitFor and idleFor pump Robolectric's main looper
 * while real time passes. Main-looper callbacks are delivered during these waits, and other
 * threads' callbacks can land in between.
 */
package com.quavador;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.quavador.audio.AIPlayerListener;
import com.quavador.file.FileEngineListener;
import com.quavador.speech.SpeechListener;
import com.quavador.speech.SpeechReadyInfo;
import com.quavador.tts.TTSListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowLooper;

/** Records every SDK callback as a line, and waits for them on the main looper. */
public class Events implements FileEngineListener, TTSListener, SpeechListener, AIPlayerListener {
    /**
     * Written only through add, under the object's lock. Some tests also read it directly once
     * their waits are done.
     */
    public final List<String> lines = new ArrayList<>();
    /**
     * Holds the last result reported, so a test thread can read its payload object, such as TTS
     * audio bytes.
     */
    public volatile AIResult result;

    synchronized void add(String line) {
        lines.add(line);
    }

    public synchronized String find(String prefix) {
        // Returns the earliest match in arrival order, so a repeated kind of callback is reported
        // by its first line.
        for (String line : lines) if (line.startsWith(prefix)) return line;
        return null;
    }

    /** Runs the main looper until a line starting with prefix comes, for 5 s at most. */
    public String waitFor(String prefix) throws InterruptedException {
        // The deadline is measured on the real clock, not on looper time.
        long end = System.currentTimeMillis() + 5000;
        while (find(prefix) == null) {
            synchronized (this) {
                // Fails the test with the lines seen so far. Holding the lock keeps the list
                // steady while it is printed.
                assertTrue("no " + prefix + " in " + lines, System.currentTimeMillis() < end);
            }
            idleFor(10);
        }
        return find(prefix);
    }

    /** Runs the main looper for ms of real time. */
    public void idleFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // A do-while loop, so even idleFor(0) runs the looper once.
        do {
            ShadowLooper.shadowMainLooper().idle();
            // The sleep lets other threads deliver their callbacks in real time between looper
            // passes.
            Thread.sleep(5);
        } while (System.currentTimeMillis() < end);
    }

    @Override public void onInit(int status) { add("init " + status); }
    @Override public void onBeginningOfReadFile(String f) { add("beginFile"); }
    @Override public void onEndOfReadFile(String f) { add("endFile"); }
    /**
     * The line is "result " plus the result's text, and callers cut off those 7 leading characters
     * to get the JSON.
     */
    @Override public void onResults(AIResult r) { result = r; add("result " + r); }
    @Override public void onError(AIError e) { add("error " + e); }
    @Override public void onReadyForSpeech(SpeechReadyInfo info) { add("ready " + info.getAudioFile()); }
    @Override public void onBeginningOfSpeech() { add("begin"); }
    @Override public void onBufferReceived(byte[] b, long t) { add("buffer " + b.length); }
    @Override public void onRmsChanged(float rms) { add("level " + rms); }
    @Override public void onEndOfSpeech() { add("end"); }
    @Override public void onEvent(int event, Map<String, Object> bundle) { add("event " + bundle); }
    @Override public void onReady() { add("prepared"); }
    @Override public void onPaused() { add("paused"); }
    @Override public void onStopped() { add("stopped"); }
    @Override public void onCompletion() { add("completion"); }
    /**
     * The player's argument-free error is logged as playerError, so it cannot be mistaken for an
     * SDK error line.
     */
    @Override public void onError() { add("playerError"); }
}
