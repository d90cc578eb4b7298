// Stand-in for Firebase Realtime Database (not served): a small working replacement that keeps one tree in memory.
// The tree's connection to the backend (stubs/backend/rtdb.js), which holds the one tree of every app:
// a WebSocket to the database's address that brings the backend's tree when it opens, carries each
// write made here, and brings every write that reaches the backend (this app's own as an answer,
// with the backend's time in place of ServerValue.TIMESTAMP) as the node that it left at its path.
// Writes not yet answered are laid again over what comes in, so that the tree shows them until their
// answer. Without a backend (the connection fails or ends) the tree stays local.
package com.google.firebase.database;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class Sync extends WebSocketListener {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final List<Sync> OPEN = new ArrayList<>();

    /** One write as the app made it: a value (or only a priority) at a path. */
    static final class Write {
        final List<String> path;
        final Object value;
        final Object priority;
        final boolean keepPriority;
        final boolean onlyPriority;
        /** For a transaction: the node that it ran on, which the backend must still hold. */
        final Tree.Node expect;
        final Done done;

        Write(List<String> path, Object value, Object priority, boolean keepPriority, boolean onlyPriority, Tree.Node expect, Done done) {
            this.path = path;
            this.value = value;
            this.priority = priority;
            this.keepPriority = keepPriority;
            this.onlyPriority = onlyPriority;
            this.expect = expect;
            this.done = done;
        }
    }

    /** Told whether the backend took a transaction's write or held another node. */
    interface Done {
        void done(boolean committed);
    }

    private final Tree tree;
    private final ArrayDeque<Write> pending = new ArrayDeque<>();
    private WebSocket socket;

    private Sync(Tree tree) {
        this.tree = tree;
    }

    static void connect(Tree tree, String url) {
        Sync sync = new Sync(tree);
        synchronized (tree) {
            sync.socket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), sync);
            tree.sync = sync;
        }
        synchronized (OPEN) {
            OPEN.add(sync);
        }
    }

    /** A new application is a new process: the connections of the one before end with it. */
    static void closeAll() {
        List<Sync> open;
        synchronized (OPEN) {
            open = new ArrayList<>(OPEN);
            OPEN.clear();
        }
        for (Sync sync : open) {
            sync.socket.close(1000, null);
            sync.offline();
        }
    }

    /** Hands a write that the tree has just applied to the backend; false when there is none. Called under the tree's lock. */
    boolean send(Write w) {
        Map<String, Object> message = new HashMap<>();
        message.put("path", String.join("/", w.path));
        message.put("op", w.onlyPriority ? "priority" : "set");
        message.put("value", w.value);
        message.put("priority", w.priority);
        message.put("keep", w.keepPriority);
        if (w.expect != null) message.put("expect", Tree.toJson(w.expect));
        if (!socket.send(new JSONObject(message).toString())) return false;
        pending.add(w);
        return true;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        List<String> path;
        Write answered = null;
        boolean committed = false;
        try {
            JSONObject message = new JSONObject(text);
            boolean whole = message.has("sync");
            synchronized (tree) {
                if (tree.sync != this) return;
                path = whole ? new ArrayList<>() : DatabaseReference.segments(message.getString("path"));
                if (message.has("ack") || message.has("reject")) {
                    answered = pending.poll();
                    committed = message.has("ack");
                }
                tree.place(path, Tree.fromJson(message.opt(whole ? "sync" : "value")));
                for (Write w : pending) {
                    if (Tree.startsWith(w.path, path) || Tree.startsWith(path, w.path)) tree.apply(w);
                }
            }
        } catch (JSONException e) {
            Log.w("FirebaseDatabase", "unreadable message from the backend: " + text, e);
            return;
        }
        tree.changed(path);
        if (answered != null && answered.done != null) answered.done.done(committed);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
        offline();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Log.i("FirebaseDatabase", "no backend, the tree stays local: " + t);
        offline();
    }

    /** The tree goes on alone: writes not yet answered stay as they are in it. */
    private void offline() {
        List<Write> left;
        synchronized (tree) {
            if (tree.sync == this) tree.sync = null;
            left = new ArrayList<>(pending);
            pending.clear();
        }
        for (Write w : left) if (w.done != null) w.done.done(true);
    }
}
