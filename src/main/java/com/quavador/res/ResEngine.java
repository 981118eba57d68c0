/*
 * Runs resource jobs through an AIEngine and passes their outcomes to a ResListener. start
 * serializes the parameters to JSON, calls engine.start and then engine.stop, and for cloud runs
 * arms a timeout Timer keyed by record id. The engine reports back through callback, which builds
 * AIResult or AIError objects and cancels that timer. notifyResult and notifyError post these to
 * the handler, which dispatches message code 1 to onError and code 2 to onResults. busy is cleared
 * only in logRecord, which runs on a finish callback or on the first error or cancel of a run.
 */
package com.quavador.res;

import android.os.Handler;
import android.os.Message;

import com.quavador.AIEngine;
import com.quavador.AIEngineCallback;
import com.quavador.AIEngineConfig;
import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.common.JSONUtil;
import com.quavador.common.Log;
import com.quavador.common.Util;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 资源编译引擎
 */
public class ResEngine implements AIEngineCallback {

    /**
     * Runs one resource job at a time: busy guards start, active (false until the first start)
     * ensures at most one error is delivered per run, and a timer bounds how long a cloud run may
     * wait.
     */
    public final String Tag = ResEngine.class.getName();
    private AIEngine engine;
    ResListener listener;
    String recordId;
    private ResParams params;
    /**
     * Maps record id to its Timer. The map is read and changed both from the timer's own thread
     * (TimeoutTask) and from callers of cancel and start.
     */
    private Map timers = new ConcurrentHashMap();
    private AtomicBoolean active = new AtomicBoolean(false);
    private AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * this ResEngine, so listener callbacks run on that thread.
     */
    private Handler handler = new Handler() {
        public final void handleMessage(Message msg) {
            if (listener != null) {
                switch (msg.what) {
                    case 1:
                        // 回调失败
                        listener.onError((AIError) msg.obj);
                        break;
                    case 2:
                        // 结果回调
                        listener.onResults((AIResult) msg.obj);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    private ResEngine(AIEngine engine) {
        this.engine = engine;
    }

    /**
     * subCbType 2 passes the raw bytes through. subCbType 0 decodes them as UTF-8 text. Any other
     * value leaves the result object and class unset.
     */
    private AIResult buildResult(int cbType, int subCbType, String recordId, byte[] data) {
        AIResult aiResult = new AIResult();
        aiResult.setTimestamp(System.currentTimeMillis());
        aiResult.setResponseType(cbType);
        aiResult.setRecordId(recordId);
        aiResult.setResultType(subCbType);
        if (subCbType == 2) {
            aiResult.setResultObject(data);
            aiResult.setResultClass(data.getClass());
        } else if (subCbType == 0) {
            String text = Util.newUTF8String(data);
            aiResult.setResultObject(text);
            aiResult.setResultClass(text.getClass());
        }
        Log.d(Tag, aiResult.toString());

        return aiResult;
    }

    private void notifyError(AIError error) {
        // The compare-and-set lets only the first caller end a run. If a timeout and a server
        // error race, only one onError is delivered. A null error, as passed by cancel, still logs
        // and clears busy but posts nothing.
        if (active.compareAndSet(true, false)) {
            logRecord(recordId, error);
            if (error != null) {
                Log.w(Tag, "ResEngine.onError():" + error.toString());
                Message.obtain(handler, 1, error).sendToTarget();
            }
        }
    }

    private void notifyResult(AIResult result) {
        // Results arriving after a timeout, error or cancel has set active to false are dropped.
        if (active.get()) {
            Message.obtain(handler, 2, result).sendToTarget();
        }
    }

    private void cancelTimer(String recordId) {
        Timer t = (Timer) timers.get(recordId);
        if (t != null) {
            t.cancel();
            t.purge();
            // The entry is removed after cancelling, so a later lookup with the same record id
            // finds nothing and does nothing.
            timers.remove(recordId);
            Log.i(Tag, "cancel timer");
        }
    }

    private void logRecord(String recordId, AIError error) {
        // The log is sent only when logging is enabled and the device is online. busy is cleared
        // regardless, so a failed or skipped log does not block the next start.
        if (engine.isLogEnable() && Util.isOnline(AIEngineConfig.getContext())) {
            JSONObject record = new JSONObject();
            String appkey = params.getAppKey();
            String userId = params.getUserId();
            JSONUtil.putQuietly(record, "applicationId", appkey);
            JSONUtil.putQuietly(record, "userId", userId);
            JSONUtil.putQuietly(record, "recordId", recordId);
            JSONUtil.putQuietly(record, "logType", "RECORDLOG");
            if (error == null) {
                JSONUtil.putQuietly(record, "logEvent", "ANDROID_SDK_RECORD_FINISH");
            } else {
                JSONUtil.putQuietly(record, "logEvent", "ANDROID_SDK_ERROR");
                JSONUtil.putQuietly(record, "error", error.toString());
            }
            engine.sendLog(record, false);
        }
        busy.set(false);
    }

    /**
     * 创建资源引擎对象
     *
     * @param listener 监听器 {@link ResListener}
     * @param config   AIEngine配置参数{@link AIEngineConfig}
     * @return {@link ResEngine}
     */
    public static ResEngine createEngine(ResListener listener, AIEngineConfig config) {
        config.setVadEnable(false);
        AIEngine aiEngine = new AIEngine(config);
        ResEngine resEngine = new ResEngine(aiEngine);
        resEngine.setResListener(listener);
        // ResListener extends OnInitListener, so the same listener also receives the engine's init
        // outcome.
        aiEngine.init(AIEngineConfig.getContext(), listener);
        return resEngine;
    }

    public void callback(int cbType, int subCbType, String recordId, byte[] data) {
        Log.i(Tag, "[cbType = " + cbType + ", subCbType = " + subCbType + ", recordId = " + recordId + ", data.length() = " + data.length + "]");
        // cbType 0 is an intermediate result. cbType 4 or 7 ends the run: the timer is cancelled,
        // the finish is logged and the result is marked last. cbType 2 or 3 is handled only when
        // subCbType is 0, and any other cbType is ignored.
        if (cbType == 0) {
            notifyResult(buildResult(cbType, subCbType, recordId, data));
        } else if ((cbType == 4) || (cbType == 7)) {
            cancelTimer(recordId);
            logRecord(recordId, null);
            AIResult aiResult = buildResult(cbType, subCbType, recordId, data);
            aiResult.setLast(true);
            notifyResult(aiResult);
        } else if (cbType == 2) {
            if (subCbType == 0) {
                cancelTimer(recordId);
                // Checking active first skips building an error once a timeout or cancel has
                // already ended the run.
                if (active.get()) {
                    AIError error = new AIError(Util.newUTF8String(data), recordId);
                    notifyError(error);
                }
            }
        } else if (cbType == 3) {
            if (subCbType == 0) {
                cancelTimer(recordId);
                Log.d(Tag, Util.newUTF8String(data));
            }
        }
    }

    /**
     * 立即取消当前操作
     */
    public void cancel() {
        // This stops the engine, cancels every pending timer, then calls notifyError(null). That
        // ends the active run and clears busy without calling onError.
        engine.cancel();
        Map.Entry entry;
        for (Iterator iterator = timers.entrySet().iterator(); iterator.hasNext(); ) {
            entry = (Map.Entry) iterator.next();
            Timer t = (Timer) entry.getValue();
            t.cancel();
            t.purge();
        }
        timers.clear();
        Log.d(Tag, "timer cancel & cleared");
        notifyError(null);
    }

    /**
     * 释放语音引擎所有资源
     */
    public void release() {
        // cancel runs first so no timeout timer can fire against a destroyed engine.
        cancel();
        engine.destroy();
    }

    /**
     * 设置 {@link ResListener} 监听器对象
     *
     * @param listener {@link ResListener}
     */
    public void setResListener(ResListener listener) {
        this.listener = listener;
    }

    /**
     * 开始资源处理
     *
     * @param params 参数配置参数 {@link ResParams}
     * @return 此次操作的 recordId，启动失败时返回null
     */
    public String start(ResParams params) {
        String requestRecordId = null;
        // A second start while a run is in progress returns null and only logs a warning; no error
        // callback is made.
        if (!busy.compareAndSet(false, true)) {
            Log.w(Tag, "资源引擎已经启动，请取消上一次操作后重新开始!");
        } else {
            active.set(true);
            this.params = params;
            // This replaces the placeholder that ResParams sets when no context existed at its
            // construction.
            if (this.params.getUserId().equals("unknown_user_id")) {
                this.params.setUserId(Util.getUserId(AIEngineConfig.getContext()));
            }

            String options = this.params.toString();

            Log.i(Tag, "Params:\t" + options);
            requestRecordId = engine.start(options, this);
            // A null record id means the engine did not start. Error 70902 goes through
            // notifyError, which also clears busy.
            if (requestRecordId == null) {
                notifyError(new AIError(70902, "无法启动语音引擎!"));
            } else {
                this.recordId = requestRecordId;
                // Only cloud runs (type 1) get a timeout; local runs wait without limit.
                if (this.params.getType() == 1) {
                    Timer timer = new Timer();
                    Log.d(Tag, "start timer");
                    // The two timeouts are summed with 2 and treated as seconds. For example, 10 +
                    // 20 + 2 = 32, which becomes 32000 ms.
                    long time = engine.getAIEngineConfig().getHttpConnectTimeout() + engine.getAIEngineConfig().getHttpTransferTimeout() + 2;
                    time *= 1000;
                    Log.d(Tag, "delay time=" + time + "ms");
                    timer.schedule(new TimeoutTask(this), time);
                    timers.put(requestRecordId, timer);
                }
                // stop is called right after start, so the job is submitted in full and only the
                // callbacks follow; the timer is stored first, so a callback that comes at once
                // finds it to cancel.
                engine.stop();
            }
        }
        return requestRecordId;
    }

    private static final class TimeoutTask extends TimerTask {

        private ResEngine engine;

        private TimeoutTask(ResEngine resEngine) {
            engine = resEngine;
        }

        public final void run() {
            // This reads engine.recordId, the id of the most recent run. Error 70906 is delivered
            // only if no other error or cancel has already ended that run.
            engine.cancelTimer(engine.recordId);
            engine.notifyError(new AIError(70906, "等待结果超时", engine.recordId));
            Log.d(engine.Tag, "wait timeout timer occureted");
        }
    }
}
