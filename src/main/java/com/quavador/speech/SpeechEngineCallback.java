package com.quavador.speech;

import android.os.Message;

import com.quavador.AIEngineCallback;
import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.common.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * The kernel's callback for a SpeechEngine. It turns each reply into a SpeechMessageHandler
 * message, so the listener hears it on the engine's thread; replies to a session that has
 * already ended are dropped.
 */
final class SpeechEngineCallback implements AIEngineCallback {

	SpeechListener listener;
	SpeechEngine engine;

	SpeechEngineCallback(SpeechListener listener, SpeechEngine engine){
		this.listener = listener;
		this.engine = engine;
	}

	@Override
	public void callback(int cbType, int subCbType, String recordId, byte[] data){
		// Only these reply kinds reach the listener. Errors and messages of any other sub-type are
		// dropped.
		if(cbType == 0 || cbType == 4){
			// A final result (4) ends the session; a partial one (0) does not.
			if(cbType == 4 ? !engine.end(recordId) : !engine.isCurrent(recordId)){
				return;
			}
			// end() lets only a session's first final result through; partial results after it are
			// dropped too.
			AIResult result = new AIResult();
			result.setTimestamp(System.currentTimeMillis());
			result.setResponseType(cbType);
			result.setRecordId(recordId);
			result.setResultType(subCbType);
			// Sub-type 2 stays bytes; any other is decoded as UTF-8.
			Object value = subCbType == 2 ? data : Util.newUTF8String(data);
			result.setResultObject(value);
			result.setResultClass(value.getClass());
			result.setLast(cbType == 4);
			Message.obtain(engine.handler, 6, result).sendToTarget();
		}else if(cbType == 2 && subCbType == 0){
			// Posted only if this error ends the session, so a session reports at most one error
			// this way.
			if(engine.end(recordId)){
				Message.obtain(engine.handler, 4, new AIError(Util.newUTF8String(data), recordId)).sendToTarget();
			}
		}else if(cbType == 3 && subCbType == 0){
			Map<String, Object> bundle = new HashMap<String, Object>();
			bundle.put("message", Util.newUTF8String(data));
			// Messages are not checked against the running session; the type goes in arg1.
			Message.obtain(engine.handler, 10, cbType, 0, bundle).sendToTarget();
		}
	}
}
