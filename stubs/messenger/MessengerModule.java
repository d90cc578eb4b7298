// Replacement for the app's Dart module "messenger" (its Flutter bundle is not part of this project):
// the same channels and methods, written in Java, as a client of the chat server of the backend
// (stubs/backend/messenger.js) at the address of the app's setting messenger_url. Each `run` opens one
// connection that signs in with the Parse session it gets; every call of the app goes to the server,
// and every message of the server to the app's channel that it names.
package messenger;

import android.content.Context;
import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class MessengerModule implements DartExecutor.DartModule {

    private static final String TAG = "messenger";
    private static final String MESSENGER = "parlor/messenger";
    private static final String THREADS = "parlor/messenger/threads";
    private static final String THREAD = "parlor/messenger/threads/";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public void run(DartExecutor.DartSide dart) {
        new Engine(dart);
    }

    /** The module in one engine: its channels to the app, and its connection to the server. */
    private static final class Engine {
        private final DartExecutor.DartSide dart;
        private final String url;
        private Connection connection;

        Engine(DartExecutor.DartSide dart) {
            this.dart = dart;
            Context context = dart.context();
            url = context.getString(context.getResources().getIdentifier("messenger_url", "string", context.getPackageName()));
            dart.setMessageHandler(MESSENGER, (message, reply) -> call(MESSENGER, message, reply));
        }

        /** Hands the call to the server; `run` signs in on a new connection, as another user may sign in. */
        private synchronized void call(String channel, Object message, BinaryMessenger.Reply reply) {
            Map<?, ?> call = (Map<?, ?>) message;
            if ("run".equals(call.get("method")) || connection == null) {
                if (connection != null) connection.socket.close(1000, null);
                connection = new Connection();
            }
            connection.call(channel, call, reply);
        }

        private synchronized boolean isCurrent(Connection one) {
            return connection == one;
        }

        /** One sign-in: what the server sends on it reaches the app while it is the engine's connection. */
        private final class Connection extends WebSocketListener {
            private final AtomicLong ids = new AtomicLong();
            private final Map<Long, BinaryMessenger.Reply> replies = new ConcurrentHashMap<>();
            private final WebSocket socket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), this);

            void call(String channel, Map<?, ?> call, BinaryMessenger.Reply reply) {
                long id = ids.incrementAndGet();
                replies.put(id, reply);
                try {
                    socket.send(new JSONObject().put("id", id).put("channel", channel)
                            .put("method", call.get("method")).put("args", JSONObject.wrap(call.get("args"))).toString());
                } catch (JSONException e) {
                    replies.remove(id);
                    reply.reply(error(e.getMessage()));
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (!isCurrent(this)) return;
                try {
                    JSONObject message = new JSONObject(text);
                    if (message.has("channel")) {
                        String channel = message.getString("channel");
                        Object body = channel.equals(THREADS) ? listen(message.getJSONArray("message")) : message.get("message");
                        dart.send(channel, body, null);
                        return;
                    }
                    BinaryMessenger.Reply reply = replies.remove(message.getLong("id"));
                    if (reply == null) return;
                    Map<String, Object> answer = new HashMap<>();
                    if (message.has("error")) answer.put("error", toJava(message.get("error")));
                    else answer.put("result", toJava(message.get("result")));
                    reply.reply(answer);
                } catch (JSONException e) {
                    Log.e(TAG, "onMessage: " + text, e);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.e(TAG, "connection failed", t);
                synchronized (Engine.this) {
                    if (connection == this) connection = null;
                }
                for (Long id : new ArrayList<>(replies.keySet())) {
                    BinaryMessenger.Reply reply = replies.remove(id);
                    if (reply != null) reply.reply(error(t.getMessage()));
                }
            }
        }

        /** The threads of the list get their own method channel before the app reads the list. */
        private JSONArray listen(JSONArray commands) throws JSONException {
            for (int i = 0; i < commands.length(); i++) {
                JSONObject command = commands.getJSONObject(i);
                if (command.getString("type").equals("remove")) continue;
                String channel = THREAD + command.getJSONObject("object").getString("objectId");
                dart.setMessageHandler(channel, (message, reply) -> call(channel, message, reply));
            }
            return commands;
        }
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("error", Arrays.asList("IOException", message, null));
        return answer;
    }

    /** Method results cross as maps and lists, as the codec decodes them. */
    private static Object toJava(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(toJava(((JSONArray) json).get(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
