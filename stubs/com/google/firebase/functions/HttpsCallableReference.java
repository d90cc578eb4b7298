// Stand-in for Firebase Functions (not served): calls a function as the callable protocol does, a JSON
// POST of {"data": ...} answered by {"result": ...}, to the functions address of the app's settings.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpsCallableReference {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private final String url;

    HttpsCallableReference(String url) {
        this.url = url;
    }

    public Task<HttpsCallableResult> call(Object data) {
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Fixed connect and read timeouts, where the real SDK uses one 70-second default
                // that setTimeout can change.
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(30_000);
                // Sends no user ID token, unlike the real SDK.
                connection.setRequestProperty("Content-Type", "application/json");
                JSONObject body = new JSONObject();
                body.put("data", JSONObject.wrap(data));
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) > 0) bytes.write(buffer, 0, n);
                    in.close();
                }
                if (code >= 400) throw new java.io.IOException("HTTP " + code + " " + bytes);
                JSONObject answer = new JSONObject(bytes.toString("UTF-8"));
                Object result = answer.opt("result");
                // JSON objects and arrays stay org.json types here, where the real SDK hands back
                // Map and List.
                source.setResult(new HttpsCallableResult(result == JSONObject.NULL ? null : result));
            } catch (Exception e) {
                source.setException(new FirebaseFunctionsException(e.getMessage(), e));
            }
        });
        return source.getTask();
    }
}
