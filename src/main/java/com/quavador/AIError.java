package com.quavador;

import com.quavador.common.JSONUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An engine error: its id, the text shown to the user and the record it belongs to.
 */
public class AIError {

    private int errId;
    private String error;
    private String recordId;

    public AIError(int errId, String error) {
        this(errId, error, null);
    }

    public AIError(int errId, String error, String recordId) {
        this.errId = errId;
        this.error = error;
        this.recordId = recordId;
    }

    /**
     * Reads the kernel's error reply, {"errId": ..., "error": ...}. Text that is not JSON is kept
     * whole as the error text.
     */
    public AIError(String errorJson, String recordId) {
        this.recordId = recordId;
        try {
            JSONObject json = new JSONObject(errorJson);
            // Missing keys give errId 0 and error "" through optInt and optString.
            errId = json.optInt("errId");
            error = json.optString("error");
        } catch (JSONException e) {
            // errId stays 0 for text that is not JSON.
            error = errorJson;
        }
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        JSONUtil.putQuietly(json, "errId", errId);
        JSONUtil.putQuietly(json, "error", error);
        // org.json drops a key whose value is null, so recordId is absent from the text when it
        // was not given.
        JSONUtil.putQuietly(json, "recordId", recordId);
        return json.toString();
    }
}
