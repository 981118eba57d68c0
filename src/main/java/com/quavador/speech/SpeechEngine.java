package com.quavador.speech;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Message;

import com.quavador.AIEngine;
import com.quavador.AIEngineConfig;
import com.quavador.AIError;
import com.quavador.common.Log;
import com.quavador.common.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Microphone recognition. start() records with AudioRecord on its own thread and feeds the
 * kernel; the listener hears of it through SpeechMessageHandler on the thread that created the
 * engine. A session ends on stop(), on the kernel's final result or error, or after the params'
 * time limits: noSpeechTimeout ms without speech is an error, maxSpeechTimeS seconds end it as
 * stop() does.
 */
public class SpeechEngine {

	public final String Tag = SpeechEngine.class.getName();

	/**
	 * A buffer whose level in dB is above this counts as speech.
	 */
	private static final float SPEECH_LEVEL = 50f;

	AIEngine engine;
	/**
	 * Package-private because SpeechEngineCallback posts through it.
	 */
	SpeechMessageHandler handler;
	private SpeechEngineCallback callback;
	private SpeechParams params;

	/**
	 * The record id of the running session, null when none runs.
	 */
	private String session;
	/**
	 * Volatile: stop() writes it on the caller's thread and the record thread reads it once per
	 * buffer.
	 */
	private volatile boolean stopRequested;
	/**
	 * True from start until end() or a refused start. A second start in between returns null.
	 */
	private AtomicBoolean busy = new AtomicBoolean(false);
	/**
	 * Replaced whole when a session ends here, never appended to across sessions.
	 */
	private ByteArrayOutputStream recording = new ByteArrayOutputStream();

	private SpeechEngine(AIEngine engine){
		this.engine = engine;
	}

	/**
	 * Call it on a thread with a looper: the listener's callbacks run there.
	 */
	public static SpeechEngine createEngine(SpeechListener listener, AIEngineConfig config){
		AIEngine en = new AIEngine(config);
		SpeechEngine speechEngine = new SpeechEngine(en);
		speechEngine.callback = new SpeechEngineCallback(listener, speechEngine);
		speechEngine.handler = new SpeechMessageHandler(speechEngine.callback);
		en.init(AIEngineConfig.getContext(), listener);
		return speechEngine;
	}

	synchronized boolean isCurrent(String recordId){
		return recordId != null && recordId.equals(session);
	}

	/**
	 * Ends the session if it is still the running one.
	 *
	 * @return false when that session had already ended
	 */
	synchronized boolean end(String recordId){
		// Only the first of competing endings (stop, time limit, recorder error, kernel result or
		// error) passes, so the listener hears one end per session.
		if(!isCurrent(recordId)){
			return false;
		}
		session = null;
		busy.set(false);
		return true;
	}

	/**
	 * Starts recording; the listener hears onReadyForSpeech once the microphone runs.
	 *
	 * @return the record id, or null when a session still runs or the kernel refuses
	 */
	public String start(SpeechParams params){
		// Atomic, so of two concurrent starts only one passes.
		if(!busy.compareAndSet(false, true)){
			Log.w(Tag, "\u8bed\u97f3\u5f15\u64ce\u5df2\u7ecf\u542f\u52a8\uff0c\u8bf7\u505c\u6b62\u4e0a\u4e00\u6b21\u64cd\u4f5c\u540e\u91cd\u65b0\u5f00\u59cb!");
			return null;
		}
		this.params = params;
		// The placeholder is replaced by the device's id; a device without one keeps it.
		if(params.getUserId().equals("unknown_user_id")){
			params.setUserId(Util.getUserId(AIEngineConfig.getContext()));
		}
		String paramsString = params.toString();
		Log.i(Tag, "Params:\t" + paramsString);

		String recordId = engine.start(paramsString, callback);
		// The kernel refused, so no session exists and busy is released here rather than by end().
		if(recordId == null){
			busy.set(false);
			Message.obtain(handler, 4, new AIError(70902, "\u65e0\u6cd5\u542f\u52a8\u8bed\u97f3\u5f15\u64ce!")).sendToTarget();
			return null;
		}
		// Set under the lock that isCurrent and end take. stopRequested is reset so a stop() of
		// the last session does not end this one.
		synchronized(this){
			session = recordId;
			stopRequested = false;
		}
		// One thread per session; it exits when the session ends.
		new Thread(new RecordTask(params, recordId), "SpeechEngine").start();
		return recordId;
	}

	/**
	 * Ends recording; the kernel's answer follows as onResults or onError.
	 */
	public void stop(){
		// Takes effect at the record thread's next read, up to one buffer of at least 100 ms
		// later.
		stopRequested = true;
	}

	/**
	 * Writes the last session's recording to the file as 16-bit mono WAV.
	 */
	public void writeToFile(String path){
		byte[] pcm = recording.toByteArray();
		int rate = params.getSampleRate().getValue();
		ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
		// PCM format 1, one channel, block align 2, 16 bits. At 16000 Hz the byte rate is 32000;
		// one second of audio is 32000 data bytes and a RIFF size of 36 + 32000 = 32036.
		header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length)
				.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
				.putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
				.putShort((short) 2).putShort((short) 16)
				.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length);
		try{
			FileOutputStream out = new FileOutputStream(path);
			try{
				out.write(header.array());
				out.write(pcm);
			}finally{
				out.close();
			}
		}catch(IOException e){
			// Failures are only logged.
			Log.w(Tag, "writeToFile " + path + ": " + e);
		}
	}

	private void fail(String recordId, AIError error){
		// The kernel is cancelled even when the session already ended, but only the call that ends
		// it posts the error.
		engine.cancel();
		if(end(recordId)){
			Message.obtain(handler, 4, error).sendToTarget();
		}
	}

	/**
	 * @return the level of 16-bit little-endian PCM in dB, 0 for silence
	 */
	private static float level(byte[] data){
		double sum = 0;
		for(int i = 0; i + 1 < data.length; i += 2){
			// The low byte is masked and the high byte kept signed, giving the signed
			// little-endian sample. A trailing odd byte is ignored.
			short sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
			// short times short is an int; 32768 squared is 1073741824, which fits.
			sum += sample * sample;
		}
		// Math.max keeps an empty buffer from dividing by zero; it reads as 0 dB.
		double mean = sum / Math.max(1, data.length / 2);
		// A steady amplitude of 1000 gives a mean of 1000000, or 60 dB, which is above
		// SPEECH_LEVEL. Amplitude 316 gives about 50 dB, which is not.
		return mean < 1 ? 0f : (float) (10 * Math.log10(mean));
	}

	private final class RecordTask implements Runnable {

		private final SpeechParams params;
		private final String recordId;

		RecordTask(SpeechParams params, String recordId){
			this.params = params;
			this.recordId = recordId;
		}

		@Override
		public void run(){
			int rate = params.getSampleRate().getValue();
			// A buffer holds 100 ms at least.
			int size = Math.max(AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT), rate / 5);
			// rate / 5 bytes is 3200 at 16 kHz, or 1600 samples and 100 ms. It also stands in when
			// getMinBufferSize returns a negative error code.
			AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, rate,
					AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
			if(recorder.getState() != AudioRecord.STATE_INITIALIZED){
				// Released before failing, so the microphone is not held.
				recorder.release();
				fail(recordId, new AIError(70903, "\u5f55\u97f3\u8bbe\u5907\u4e0d\u53ef\u7528", recordId));
				return;
			}
			recorder.startRecording();

			String audioFile = params.getAudioFilePath();
			if(audioFile != null && params.isUseRecordIdFilename()){
				// Here the configured path is a folder and the file is named after the record id.
				audioFile = new File(audioFile, recordId + ".wav").getPath();
			}
			SpeechReadyInfo info = new SpeechReadyInfo();
			info.setAudioFile(audioFile);
			info.setRecordId(recordId);
			info.setTimestamp(System.currentTimeMillis());
			Message.obtain(handler, 5, info).sendToTarget();

			ByteArrayOutputStream pcm = new ByteArrayOutputStream();
			long begin = System.currentTimeMillis();
			boolean speech = false;
			AIError error = null;
			byte[] buffer = new byte[size];
			// Also ends when the session ended elsewhere, such as by the kernel's final result or
			// error.
			while(!stopRequested && isCurrent(recordId)){
				int len = recorder.read(buffer, 0, buffer.length);
				// A negative read is an error code; zero is treated the same.
				if(len <= 0){
					error = new AIError(70903, "\u5f55\u97f3\u8bbe\u5907\u4e0d\u53ef\u7528", recordId);
					break;
				}
				// A copy per read, because the buffer is reused while each message is handled
				// later on the handler's thread.
				byte[] data = Arrays.copyOf(buffer, len);
				long now = System.currentTimeMillis();
				engine.perform(2, data);
				pcm.write(data, 0, len);
				Message.obtain(handler, 2, new Object[]{data, now}).sendToTarget();
				float level = level(data);
				Message.obtain(handler, 8, level).sendToTarget();
				// Speech is signalled once per session.
				if(!speech && level > SPEECH_LEVEL){
					speech = true;
					Message.obtain(handler, 1).sendToTarget();
				}
				// noSpeechTimeout is in milliseconds and maxSpeechTimeS in seconds. Both are
				// checked once per buffer, so they can run over by up to one buffer.
				if(!speech && now - begin >= params.getNoSpeechTimeout()){
					error = new AIError(70905, "\u6ca1\u6709\u68c0\u6d4b\u5230\u8bed\u97f3", recordId);
					break;
				}
				if(now - begin >= params.getMaxSpeechTimeS() * 1000L){
					break;
				}
			}
			// The microphone is released before anything is reported.
			recorder.stop();
			recorder.release();

			// After an error, fail() reports it. After stop() or the time limit the session is
			// still current, so the kernel is asked for its answer. After an ending from the
			// kernel nothing more is posted and the recording is not kept.
			if(error != null){
				fail(recordId, error);
			}else if(isCurrent(recordId)){
				// busy stays true until the kernel's final result or error ends the session.
				Message.obtain(handler, 3).sendToTarget();
				// Set before the kernel is asked for its final answer.
				recording = pcm;
				engine.stop();
				if(audioFile != null){
					Message.obtain(handler, 11, audioFile).sendToTarget();
				}
			}
		}
	}
}
