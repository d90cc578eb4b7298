// Stand-in for Firebase Messaging (not served): this install's push token, and the app's one connection
// to the push server at the address of its setting firebase_messaging_url (this machine). As FCM does,
// each push that arrives, and each new token, starts the service that the manifest declares for
// com.google.firebase.MESSAGING_EVENT (FirebaseMessagingService.onStartCommand hands it on).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

public class FirebaseMessaging {
    static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    static final String EXTRA_TOKEN = "token";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static FirebaseMessaging instance;
    private final Context context;
    private String token;
    private WebSocket connection;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    /** One per app: a new application (a new process) gets a new one. */
    public static synchronized FirebaseMessaging getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != context) {
            if (instance != null) instance.deleteToken();
            instance = new FirebaseMessaging(context);
        }
        return instance;
    }

    /** A new token connects to the push server under that token and reaches the service's onNewToken. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
            String url = context.getString(context.getResources().getIdentifier("firebase_messaging_url", "string", context.getPackageName()));
            connection = CLIENT.newWebSocket(new Request.Builder().url(url + "?token=" + token).build(), new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    try {
                        JSONObject data = new JSONObject(text);
                        Intent push = new Intent(MESSAGING_EVENT);
                        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            push.putExtra(key, data.getString(key));
                        }
                        startService(push);
                    } catch (JSONException e) {
                        Log.e("FirebaseMessaging", "push: " + text, e);
                    }
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    Log.e("FirebaseMessaging", "push connection failed", t);
                }
            });
            startService(new Intent(NEW_TOKEN).putExtra(EXTRA_TOKEN, token));
        }
        return Tasks.forResult(token);
    }

    /** The token ends with its connection; the next getToken makes a new one. */
    public synchronized Task<Void> deleteToken() {
        token = null;
        if (connection != null) connection.close(1000, null);
        connection = null;
        return Tasks.forResult(null);
    }

    /** Starts the app's messaging service with the intent, from the main thread, as the system does. */
    private void startService(Intent intent) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ResolveInfo service = context.getPackageManager()
                    .resolveService(new Intent(MESSAGING_EVENT).setPackage(context.getPackageName()), 0);
            if (service == null) return;
            context.startService(intent.setClassName(context, service.serviceInfo.name));
        });
    }
}
