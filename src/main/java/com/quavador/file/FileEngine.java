/*
 * Runs speech recognition over an audio file. start() hands the params to the core AIEngine, and a
 * FileReadTask then feeds the file in chunks and stops the core. The core reports back through
 * callback(), and results and errors are posted to a Handler that calls the listener. Two flags
 * shape a session: started blocks a second start until the session's record log is sent, and
 * active lets only the first error of each start through. For type 1 params, a Timer kept per
 * record id turns a wait with no answer into a timeout error.
 */
package com.quavador.file;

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
 * 文件语音识别引擎
 */
public class FileEngine implements AIEngineCallback {
    public final String Tag = FileEngine.class.getName();

    /**
     * 识别内核
     */
    AIEngine engine;

    /**
     * 识别引擎回调函数
     */
    FileEngineListener listener;

    /**
     * Set by each start() and read by the read task and by sendRecordLog; it stays null until the
     * first start.
     */
    FileParams params;

    /**
     * Timeout timers keyed by record id, kept in a concurrent map because the read task's worker
     * thread and timer threads both add and remove entries.
     */
    Map timers = new ConcurrentHashMap();

    /**
     * 读取文件任务
     */
    private FileReadTask readTask = new FileReadTask(this);

    /**
     * Set by start() and cleared by the first reportError after each start. While it is false,
     * results are dropped and further errors are ignored, and a cancel() before any start sends
     * no record log.
     */
    private AtomicBoolean active = new AtomicBoolean(false);

    /**
     * Set in start() and cleared only in sendRecordLog, which runs after the final result or after
     * the first error or cancel of a session; until then a second start() returns null.
     */
    private AtomicBoolean started = new AtomicBoolean(false);

    String recordId;

    /**
     * Built with no Looper, so it binds to the thread that creates the FileEngine, which must have
     * a Looper, and every listener call runs there; what 1 is an error, 2 a result, 3 file reading
     * begins, 4 file reading ends.
     */
    Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            if (listener == null) {
                return;
            }

            switch (msg.what) {
                case 1:
                    FileEngine.this.listener.onError((AIError) msg.obj);
                    break;
                case 2:
                    FileEngine.this.listener.onResults((AIResult) msg.obj);
                    break;
                case 3:
                    listener.onBeginningOfReadFile((String) msg.obj);
                    break;
                case 4:
                    listener.onEndOfReadFile((String) msg.obj);
                    break;
            }
        }
    };


    private FileEngine(AIEngine engine) {

        this.engine = engine;
    }

    /**
     * subCbType 2 carries raw bytes and 0 carries UTF-8 text; for any other subtype the result
     * gets no object or class.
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
            String resultString = Util.newUTF8String(data);
            aiResult.setResultObject(resultString);
            aiResult.setResultClass(resultString.getClass());
        }

        Log.d(Tag, aiResult.toString());
        return aiResult;
    }

    private void reportError(AIError error) {
        // compareAndSet lets this fire at most once per start: the first caller clears active, so
        // later errors and results are dropped. A null error only sends the record log.
        if (active.compareAndSet(true, false)) {
            sendRecordLog(recordId, error);

            if (error == null) {
                return;
            }
            Log.w(Tag, "ResEngine.onError():" + error.toString());
            Message.obtain(handler, 1, error).sendToTarget();
        }
    }

    private void reportResult(AIResult result) {
        if (active.get()) {
            Message.obtain(handler, 2, result).sendToTarget();
        }

    }

    void startTimer(final String id) {

        final Timer t = new Timer();
        Log.d(Tag, "start timer");

        // The config timeouts are taken as seconds, plus 2 s of slack; for example connect 10 and
        // transfer 20 give (10 + 20 + 2) * 1000 = 32000 ms.
        long delay = (engine.getAIEngineConfig().getHttpConnectTimeout() + engine.getAIEngineConfig().getHttpTransferTimeout() + 2) * 1000;
        Log.d(Tag, "delay time=" + delay + "ms");
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                // Removes its own entry before reporting, so the map keeps no fired timer.
                cancelTimer(id);
                reportError(new AIError(70906, "\u7b49\u5f85\u7ed3\u679c\u8d85\u65f6", recordId));
                Log.d(Tag, "wait timeout timer occureted");
            }
        }, delay);

        timers.put(id, t);
    }

    private void cancelTimer(String id) {

        Timer t = (Timer) timers.get(id);
        if (t != null) {
            t.cancel();
            t.purge();
            timers.remove(id);
            Log.d(Tag, "cancel timer");
        }

    }

    /**
     * 发送本地录音结束日志
     */
    private void sendRecordLog(String recordId, AIError error) {

        if (engine.isLogEnable() && Util.isOnline(AIEngineConfig.getContext())) {
            JSONObject recordLog = new JSONObject();

            String appkey = this.params.getAppKey();
            String userid = this.params.getUserId();

            JSONUtil.putQuietly(recordLog, "applicationId", appkey);
            JSONUtil.putQuietly(recordLog, "userId", userid);
            JSONUtil.putQuietly(recordLog, "recordId", recordId);
            JSONUtil.putQuietly(recordLog, "logType", "RECORDLOG");

            if (error == null) {
                JSONUtil.putQuietly(recordLog, "logEvent", "ANDROID_SDK_RECORD_FINISH");
            } else {
                JSONUtil.putQuietly(recordLog, "logEvent", "ANDROID_SDK_ERROR");
                JSONUtil.putQuietly(recordLog, "error", error.toString());
            }

            engine.sendLog(recordLog, false);
        }

        // Runs even when logging is off or the device is offline, so every path that reaches here
        // frees start() for reuse.
        started.set(false);
    }

    /**
     * 生成FileEnigne实例
     *
     * @param listener 回调函数
     * @param config   引擎配置
     * @return FileEngine实例
     */
    public static FileEngine createEngine(
            FileEngineListener listener, AIEngineConfig config) {
        // VAD is switched off on the caller's own config object before the core is created from
        // it.
        config.setVadEnable(false);

        AIEngine aiEngine = new AIEngine(config);
        FileEngine fileEngine = new FileEngine(aiEngine);
        fileEngine.listener = listener;
        // The listener doubles as the core's init listener, since FileEngineListener extends
        // OnInitListener.
        aiEngine.init(AIEngineConfig.getContext(), listener);

        return fileEngine;
    }

    /**
     * 实现内核回调函数，解析内核返回的文本结果
     *
     * @param cbType    消息类型
     * @param subCbType 消息子类型
     * @param data      内核返回的结果
     */
    @Override
    public void callback(int cbType, int subCbType, String recordId, byte[] data) {
        Log.d(Tag, "[cbType = " + cbType + ", subCbType = " + subCbType + ", recordId = " + recordId + ", data.length() = " + data.length + "]");

        if (cbType == 0) {
            reportResult(buildResult(cbType, subCbType, recordId, data));
        }
        // 解析已识别的结果
        else if (cbType == 4) {

            // On the final result the timeout no longer applies, and sendRecordLog clears started
            // before the result is posted, so the listener may call start() again from onResults.
            cancelTimer(recordId);

            sendRecordLog(recordId, null);
            AIResult aiResult = buildResult(cbType, subCbType, recordId, data);

            aiResult.setLast(true);

            reportResult(aiResult);
        } else if (cbType == 2) {

            // Only subtype 0 is handled, and its payload is the UTF-8 error text.
            if (subCbType == 0) {

                cancelTimer(recordId);

                if (active.get()) {
                    reportError(new AIError(Util.newUTF8String(data), recordId));
                }

            }
        } else if (cbType == 3) {
            if (subCbType == 0) {

                cancelTimer(recordId);

                String msg = Util.newUTF8String(data);
                Log.d(Tag, msg);

            }
        }
    }

    /**
     * 取消当前请求
     */
    public void cancel() {
        // cancel(true) may interrupt the reader, and the read loop also checks isCancelled after
        // each chunk.
        readTask.cancel(true);
        engine.cancel();


        Iterator iter = timers.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();

            Timer t = (Timer) entry.getValue();
            t.cancel();
            t.purge();
        }
        timers.clear();
        Log.d(Tag, "timer cancel & cleared");

        // With a null error, an active session gets its record log sent and start() freed, and
        // onError is not called.
        reportError(null);
    }

    /**
     * 释放资源，引擎实例将不可再使用
     */
    public void release() {
        cancel();
        engine.destroy();
    }

    /**
     * 启动引擎并开始识别音频文件
     *
     * @param params 引擎参数
     * @return 录音ID，未能启动时为null
     */
    public String start(FileParams params) {

        if (!this.started.compareAndSet(false, true)) {
            Log.w(Tag, "\u6587\u4ef6\u5f15\u64ce\u5df2\u7ecf\u542f\u52a8\uff0c\u8bf7\u53d6\u6d88\u4e0a\u4e00\u6b21\u64cd\u4f5c\u540e\u91cd\u65b0\u5f00\u59cb!");
            return null;
        }

        active.set(true);

        this.params = params;

        // The placeholder user id is replaced with the value from Util.getUserId, which changes
        // the caller's params in place.
        if (this.params.getUserId().equals("unknown_user_id"))
            this.params.setUserId(Util.getUserId(AIEngineConfig.getContext()));

        String paramsString = this.params.toString();
        Log.i(Tag, "Params:\t" + paramsString);

        String requestRecordId = engine.start(paramsString, this);

        // A null id means the core did not start; reportError clears both flags, so start() can be
        // retried.
        if (requestRecordId == null) {
            reportError(new AIError(70902, "\u65e0\u6cd5\u542f\u52a8\u8bed\u97f3\u5f15\u64ce!"));
            return null;
        }

        // Stored before the read task starts, because the task's timer and the timeout error both
        // use it.
        recordId = requestRecordId;

        // 启动读取文件线程
        readTask = (FileReadTask) new FileReadTask(this).execute();

        return requestRecordId;
    }
}
