// Stand-in for the JSON classes that the Batch SDK bundles (not served): backed by the platform's org.json.
package com.batch.android.json;

public class JSONArray {
    final org.json.JSONArray json = new org.json.JSONArray();

    static Object unwrap(Object value) {
        if (value instanceof JSONObject) return ((JSONObject) value).json;
        if (value instanceof JSONArray) return ((JSONArray) value).json;
        return value;
    }

    public JSONArray put(Object value) {
        json.put(unwrap(value));
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
