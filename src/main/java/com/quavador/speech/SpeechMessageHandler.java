/*
 * Relays speech engine events on the handler's thread by turning each message code into one call
 * on callback.listener: codes 1 to 6, 8 and 10, with the payload in obj. Code 2 packs the bytes
 * and a Long timestamp in an Object array. Code 11 makes callback.engine write the path in obj.
 * While the listener is null nothing runs, not even code 11. Unknown codes are ignored.
 */
package com.quavador.speech;

import android.os.Handler;
import android.os.Message;

import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

final class SpeechMessageHandler extends Handler{

	private SpeechEngineCallback callback;
	
	SpeechMessageHandler(SpeechEngineCallback callback){
		
		this.callback = callback;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public final void handleMessage(Message msg){
		
		if(callback.listener != null){
			switch(msg.what){
			case 1:
				callback.listener.onBeginningOfSpeech();
				break;
			case 2:
				Object[] arr = (Object[]) msg.obj;
				byte[] buffer = (byte[]) arr[0];
				long timestamp = (Long) arr[1];
				callback.listener.onBufferReceived(buffer, timestamp);
				break;
			case 3:
				callback.listener.onEndOfSpeech();
				break;
			case 4:
				callback.listener.onError((AIError)msg.obj);
				break;
			case 5:
				callback.listener.onReadyForSpeech((SpeechReadyInfo)msg.obj);
				break;
			case 6:
				callback.listener.onResults((AIResult)msg.obj);
				break;
			case 8:
				callback.listener.onRmsChanged((Float)msg.obj);
				break;
			case 10:
				callback.listener.onEvent(msg.arg1, (Map<String, Object>) msg.obj);
				break;
			case 11:
				callback.engine.writeToFile((String) msg.obj);
				break;
			}
		}
	}
}
