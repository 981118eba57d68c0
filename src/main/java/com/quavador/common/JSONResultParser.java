/*
 * Turns a JSON result string into fields read through getters. The top-level identifiers are read
 * first. Then the parser takes one of three shapes: a nested "result" object, a flat top-level
 * "rec", or otherwise the error fields. Any field not set keeps its default of an empty string or
 * zero.
 */
package com.quavador.common;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONResultParser {
	
	private String rec="";
	private String version="";
	private String asrVersion="";
	private String userId="";
	private String applicationId="";
	private String sessionId="";
	private	String recordId="";
	private String audioUrl="";
	private String error="";
	private int errId;
	private String info="";
	private JSONObject json;
	private double rtf;
	private int systime;
	private int wavtime;
	public JSONResultParser(String resultString){
		try {
			json=new JSONObject(resultString);
			version=json.optString("version");
			applicationId=json.optString("applicationId");
			userId=json.optString("userId");
			sessionId=json.optString("sessionId");
			recordId=json.optString("recordId");
			audioUrl=json.optString("audioUrl");
			
			if(json.has("result")){
				JSONObject tmpJson = json.getJSONObject("result");
				// Only the space character is removed, so "a b c" becomes "abc" while tabs stay.
				rec=tmpJson.optString("rec").replaceAll(" ", "");
				asrVersion=tmpJson.optString("version");
				systime =tmpJson.optInt("systime");
				wavtime =tmpJson.optInt("wavtime");
				// RTF is read only in this shape; optDouble gives NaN when it is absent, while the
				// flat shape leaves rtf at 0.0.
				rtf=tmpJson.optDouble("RTF");
				
			}else if(json.has("rec")){
				rec=json.optString("rec").replaceAll(" ", "");
				asrVersion=json.optString("version");
				systime =json.optInt("systime");
				wavtime =json.optInt("wavtime");
			}
			else{
				// optInt gives 0 when errId is missing, so 0 can also mean no error code.
				errId=json.optInt("errId");
				error=json.optString("error");
				info=json.optString("info");
			}
			
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public static void main(String[] args) {
		
	}
	public String getApplicationId() {
		return applicationId;
	}
	public String getAsr_version() {
		return asrVersion;
	}
	public String getAudioUrl() {
		return audioUrl;
	}
	public int getErrId() {
		return errId;
	}
	public String getError() {
		return error;
	}
	public String getInfo() {
		return info;
	}
	public String getRec() {
		return rec;
	}
	public String getRecordId() {
		return recordId;
	}
	public double getRtf() {
		return rtf;
	}
	public String getSessionId() {
		return sessionId;
	}
	
	public int getSystime() {
		return systime;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public String getVersion() {
		return version;
	}
	public int getWavtime() {
		return wavtime;
	}
	
	@Override
	public  String toString(){
		// Fourteen values are joined with newlines in a fixed order, rec first and info last.
		return  getRec()+"\n"+
				getVersion()+"\n"+
				getAsr_version()+"\n"+
				getUserId()+"\n"+
				getApplicationId()+"\n"+
				getSessionId()+"\n"+
				getRecordId()+"\n"+
				getWavtime()+"\n"+
				getSystime()+"\n"+
				getRtf()+"\n"+
				getAudioUrl()+"\n"+
				getErrId()+"\n"+
				getError()+"\n"+
				getInfo();
				
	}
	
	
	
}
