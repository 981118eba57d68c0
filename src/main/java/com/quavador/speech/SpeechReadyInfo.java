/*
 * Plain holder for the audio file, record id and timestamp passed to onReadyForSpeech when the
 * speech handler receives message code 5.
 */
package com.quavador.speech;

public class SpeechReadyInfo {

	private String audioFile;
	private String recordId;
	private long timestamp;

	public String getAudioFile(){
		return audioFile;
	}
	
	public String getRecordId() {
		return recordId;
	}

	public long getTimestamp() {
		return timestamp;
	}
	
	public void setAudioFile(String audioFile){
		this.audioFile = audioFile;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
