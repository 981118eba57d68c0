/*
 * Holds the settings for a speech request. Most of them pass through to server, app and audio
 * parameter objects. The audio file path, the two time limits and the record-id filename flag live
 * in this class's own fields. toJSON writes only the delegated objects plus the inherited json, so
 * those own fields do not appear in its output.
 */
package com.quavador.speech;

import com.quavador.AIEngineConfig;
import com.quavador.AISampleRate;
import com.quavador.common.JSONUtil;
import com.quavador.common.Util;
import com.quavador.param.AppParams;
import com.quavador.param.AudioParams;
import com.quavador.param.BaseParams;
import com.quavador.param.ServerParams;

import org.json.JSONObject;

public class SpeechParams extends BaseParams {

	public static final int EXCLUDE_ATTACH_URL = 0;
	public static final int INCLUDE_ATTACH_URL = 1;
	public static final int TYPE_CLOUD = 1;
	public static final int TYPE_LOCAL = 0;
	
	private String audioFilePath;
	/**
	 * The defaults are 60 for maxSpeechTimeS and 5000 for noSpeechTimeout.
	 */
	private int maxSpeechTimeS = 60;
	private int noSpeechTimeout = 5000;
	private boolean useRecordIdFilename = false;

	private ServerParams serverParams;
	private AppParams appParams;
	private AudioParams audioParams;
	
	public SpeechParams(){
		
		super();
		
		serverParams = new ServerParams();
		appParams = new AppParams();
		audioParams = new AudioParams();
		
		// Without a configured context, the user id falls back to the literal "unknown_user_id"
		// instead of one derived from the device.
		if(AIEngineConfig.getContext() != null){
			this.setUserId(Util.getUserId(AIEngineConfig.getContext()));
		}else{
			this.setUserId("unknown_user_id");
		}
	}

	public String getAppKey(){
		return appParams.getAppKey();
	}
	
	public String getAudioFilePath(){
		return audioFilePath;
	}
	
	public String getAudioType(){
		return audioParams.getAudioType();
	}
	
	public int getMaxSpeechTimeS(){
		return maxSpeechTimeS;
	}
	
	public int getNoSpeechTimeout(){
		return noSpeechTimeout;
	}
	
	public AISampleRate getSampleRate(){
		return audioParams.getSampleRate();
	}
	
	public int getType(){
		return serverParams.getType();
	}

	public String getUserId(){
		return appParams.getUserId();
	}

	public boolean getVadEnable(){
		return serverParams.isVadEnable();
	}
	
	public boolean isUseRecordIdFilename(){
		return useRecordIdFilename;
	}
	
	public void setAppKey(String appKey){
		appParams.setAppKey(appKey);
	}
	
	public void setAudioFilePath(String audioFilePath){
		// The one-argument form always resets useRecordIdFilename to false, so call the
		// two-argument form last if the flag should stay true.
		setAudioFilePath(audioFilePath, false);
	}
	
	public void setAudioFilePath(String audioFilePath, boolean useRecordIdFilename){
		this.audioFilePath = audioFilePath;
		this.useRecordIdFilename = useRecordIdFilename;
	}
	
	public void setMaxSpeechTimeS(int maxSpeechTimeS){
		this.maxSpeechTimeS = maxSpeechTimeS;
	}
	
	public void setNoSpeechTimeout(int noSpeechTimeout){
		// Zero or negative values are ignored and the previous timeout is kept. For example,
		// setNoSpeechTimeout(0) leaves 5000.
		if(noSpeechTimeout > 0){
			this.noSpeechTimeout = noSpeechTimeout;
		}
	}

	public void setSampleRate(AISampleRate sampleRate){
		audioParams.setSampleRate(sampleRate);
	}
	
	public void setSecretKey(String secretKey){
		appParams.setSecretKey(secretKey);
	}
	
	public void setServer(String server){
		serverParams.setServer(server);
	}
	
	public void setType(int type){
		serverParams.setType(type);
	}

	public void setUserId(String userId){
		appParams.setUserId(userId);
	}

	public void setVadEnable(boolean vadEnable){
		serverParams.setVadEnable(vadEnable);
	}	
	@Override
	public JSONObject toJSON() {

		JSONObject jo = new JSONObject();
		// Server entries are merged at the top level. Audio, app and the inherited request json
		// are nested under their own keys.
		JSONUtil.putQuietly(jo, serverParams.getMap());
		JSONUtil.putQuietly(jo, "audio", audioParams.toJSON());
		JSONUtil.putQuietly(jo, "app", appParams.toJSON());
		JSONUtil.putQuietly(jo, "request", json);
		return jo;
	}

	@Override
	public String toString(){
		return toJSON().toString();
	}
}
