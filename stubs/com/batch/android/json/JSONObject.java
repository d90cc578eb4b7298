// Stand-in for the JSON classes that the Batch SDK bundles (not served): backed by the platform's org.json.
package com.batch.android.json;

public class JSONObject {
    final org.json.JSONObject json = new org.json.JSONObject();

    public JSONObject put(String name, Object value) throws JSONException {
        try {
            json.put(name, JSONArray.unwrap(value));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
