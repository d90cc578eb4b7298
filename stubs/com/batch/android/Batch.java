// Stand-in for the Batch push SDK (a push service, not served): a plain stand-in.
package com.batch.android;

import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class Batch {

    public static final class Push {
        /** Batch marks its pushes with a "com.batch" payload. */
        public static boolean isBatchPush(Intent intent) {
            return intent != null && intent.getStringExtra("com.batch") != null;
        }
    }

    public static final class User {
        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }
    }

    /** Collects the user's identifier and attributes; save hands them on, here to the log. */
    public static final class BatchUserDataEditor {
        private String identifier;
        private final Map<String, Object> attributes = new HashMap<>();

        public BatchUserDataEditor setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public BatchUserDataEditor setAttribute(String key, long value) {
            attributes.put(key, value);
            return this;
        }

        public BatchUserDataEditor setAttribute(String key, String value) {
            attributes.put(key, value);
            return this;
        }

        public BatchUserDataEditor clearAttributes() {
            attributes.clear();
            return this;
        }

        public void save() {
            Log.i("Batch", "user " + identifier + " " + attributes);
        }
    }
}
