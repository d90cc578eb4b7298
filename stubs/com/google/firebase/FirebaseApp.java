// Stand-in for Firebase core (not served): the app that the other Firebase stand-ins read their context from.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext();
    }

    /** One app per application: a new application (a new process) gets a new app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new FirebaseApp(context);
        return instance;
    }

    /** The app initialized last, or null before any. */
    public static synchronized FirebaseApp current() {
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
