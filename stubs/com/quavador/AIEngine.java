package com.quavador;

import android.content.Context;

import com.quavador.common.JSONUtil;
import com.quavador.common.Log;
import com.quavador.localservice.LocalConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Stand-in for the native recognition and synthesis kernel, which is not part of this source.
 * It hears and speaks nothing: the answer to a session is the one queued before it by a test's or
 * a try's own call to queueText, queueAudio or queueSilence. That answer is given after stop() as
 * the final result (cbType 4: text as JSON with "rec" and "score", subCbType 0; or bytes,
 * subCbType 2); with nothing queued the answer is an error (cbType 2, JSON error text). Callbacks
 * come from the kernel's own thread a moment after the call that caused them returns, as the
 * native kernel's do. An answer already on its way still arrives after cancel().
 */
public class AIEngine {

    /**
     * Told the outcome of init: 0 on success, else a failure code.
     */
    public interface OnInitListener {
        void onInit(int status);
    }

    private static final int INIT_FAILED = -1;

    private static final String Tag = "AIEngine";
    private static final long LATENCY_MS = 50;
    private static final Object SILENCE = new Object();
    private static final Queue<Object> answers = new ConcurrentLinkedQueue<Object>();

    private static final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, Tag);
        t.setDaemon(true);
        return t;
    });

    private final AIEngineConfig config;
    private volatile boolean ready;
    private volatile boolean destroyed;
    private String recordId;
    private AIEngineCallback callback;

    public AIEngine(AIEngineConfig config) {
        this.config = config;
    }

    /**
     * Stand-in only: the next session that stops is answered with this recognised text.
     */
    public static void queueText(String rec, int score) {
        JSONObject json = new JSONObject();
        JSONUtil.putQuietly(json, "rec", rec);
        JSONUtil.putQuietly(json, "score", score);
        answers.add(json.toString());
    }

    /**
     * Stand-in only: the next session that stops is answered with these bytes (synthesised audio).
     */
    public static void queueAudio(byte[] audio) {
        answers.add(audio.clone());
    }

    /**
     * Stand-in only: the next session that stops gets no answer at all, as when a server never
     * replies.
     */
    public static void queueSilence() {
        answers.add(SILENCE);
    }

    /**
     * Loads the local config's resources; it fails when the config names a grammar file (absolute,
     * or relative to the config's "dir") that does not exist.
     */
    public void init(Context context, final OnInitListener listener) {
        int status = 0;
        LocalConfig local = config.getLocalConfig();
        JSONObject cfg = local == null ? null : local.toJSON().optJSONObject("moduleCFG");
        if (cfg != null && cfg.has("grammar")) {
            File grammar = new File(cfg.optString("grammar"));
            if (!grammar.isAbsolute()) {
                grammar = new File(cfg.optString("dir"), grammar.getPath());
            }
            if (!grammar.isFile()) {
                Log.w(Tag, "grammar not found: " + grammar);
                status = INIT_FAILED;
            }
        }
        ready = status == 0;
        final int result = status;
        if (listener != null) {
            later(() -> listener.onInit(result));
        }
    }

    /**
     * @return the new session's record id, or null before a successful init or after destroy
     */
    public synchronized String start(String paramsJson, AIEngineCallback callback) {
        if (!ready) {
            return null;
        }
        recordId = UUID.randomUUID().toString().replace("-", "");
        this.callback = callback;
        Log.d(Tag, "start " + recordId + " " + paramsJson);
        return recordId;
    }

    /**
     * Takes the session's audio; nothing is heard in it.
     */
    public void perform(int type, byte[] data) {
    }

    /**
     * Ends the session's input; its answer follows.
     */
    public synchronized void stop() {
        if (callback == null) {
            return;
        }
        final AIEngineCallback cb = callback;
        final String id = recordId;
        callback = null;
        final Object answer = answers.poll();
        if (answer == SILENCE) {
            return;
        }
        later(() -> {
            if (answer instanceof byte[]) {
                cb.callback(4, 2, id, (byte[]) answer);
            } else if (answer != null) {
                cb.callback(4, 0, id, ((String) answer).getBytes(StandardCharsets.UTF_8));
            } else {
                JSONObject error = new JSONObject();
                JSONUtil.putQuietly(error, "errId", 70904);
                JSONUtil.putQuietly(error, "error", "\u6ca1\u6709\u8bc6\u522b\u7ed3\u679c");
                JSONUtil.putQuietly(error, "recordId", id);
                cb.callback(2, 0, id, error.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    /**
     * Drops the session that has not stopped yet.
     */
    public synchronized void cancel() {
        callback = null;
    }

    public synchronized void destroy() {
        ready = false;
        destroyed = true;
        callback = null;
    }

    public boolean isLogEnable() {
        return config.isLogEnable();
    }

    /**
     * Nothing is sent: there is no log server.
     */
    public void sendLog(JSONObject log, boolean immediately) {
        Log.d(Tag, "log not sent: " + log);
    }

    public AIEngineConfig getAIEngineConfig() {
        return config;
    }

    /**
     * Runs the callback on the kernel's thread a moment later, unless the kernel is destroyed by
     * then.
     */
    private void later(Runnable task) {
        thread.schedule(() -> {
            if (!destroyed) {
                task.run();
            }
        }, LATENCY_MS, TimeUnit.MILLISECONDS);
    }
}
