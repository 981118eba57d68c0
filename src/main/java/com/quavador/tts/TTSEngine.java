/*
 * Thin wrapper that forwards every call to a ResEngine made in createEngine, and the private
 * constructor makes createEngine the only way to get one. The listener given to createEngine goes
 * only to the ResEngine. The listener field is filled only by setTTSListener.
 */
package com.quavador.tts;

import com.quavador.AIEngineConfig;
import com.quavador.res.ResEngine;

public class TTSEngine {

	private ResEngine resEngine;
	private TTSListener listener;
	
	private TTSEngine(){}

	public static TTSEngine createEngine(TTSListener listener, AIEngineConfig engineConfig){
		
		TTSEngine engine = new TTSEngine();
		engine.resEngine = ResEngine.createEngine(listener,  engineConfig);
		return engine;	
	}

	public void cancel(){
		resEngine.cancel();
	}
	
	public void release(){
		
		resEngine.release();
	}
	
	public void setTTSListener(TTSListener listener){
		
		this.listener  = listener;
		resEngine.setResListener(this.listener);
	}
	
	public String start(TTSParams params){
		
		return resEngine.start(params);
	}
}
