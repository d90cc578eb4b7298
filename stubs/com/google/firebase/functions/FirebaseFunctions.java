// Stand-in for Firebase Functions (not served): the functions live at the address that the app's
// string resource firebase_functions_url names (this machine, by default).
package com.google.firebase.functions;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public class FirebaseFunctions {
    private static FirebaseFunctions instance;
    private final String baseUrl;

    private FirebaseFunctions(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            int id = context.getResources().getIdentifier("firebase_functions_url", "string", context.getPackageName());
            instance = new FirebaseFunctions(context.getString(id));
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(baseUrl + name);
    }
}
