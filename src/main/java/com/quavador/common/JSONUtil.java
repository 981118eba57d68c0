package com.quavador.common;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON writes that log a failure instead of throwing it.
 */
public final class JSONUtil {

    private JSONUtil() {
    }

    public static void putQuietly(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // A failing key is skipped and logged; later puts still run.
            Log.w("JSONUtil", "cannot put " + key + ": " + e.getMessage());
        }
    }

    /**
     * Puts every entry of the map at the top level of the object.
     */
    public static void putQuietly(JSONObject json, Map map) {
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            // Keys go through String.valueOf, so keys that print alike overwrite each other, the
            // last one winning.
            putQuietly(json, String.valueOf(entry.getKey()), entry.getValue());
        }
    }
}
