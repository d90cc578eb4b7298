// Stand-in for the JSON classes that the Batch SDK bundles (not served): backed by the platform's org.json.
package com.batch.android.json;

public class JSONException extends Exception {
    public JSONException(String message) {
        super(message);
    }
}
