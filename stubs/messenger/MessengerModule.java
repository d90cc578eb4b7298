// Replacement for the app's Dart module "messenger" (its Flutter bundle is not part of this project):
// the same channels and methods, written in Java, keeping chat threads, invites and messages for
// every user of this process, so that what one user sends is in the thread that the other opens.
package messenger;

import android.os.Handler;
import android.os.Looper;

import com.parse.ParseUser;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MessengerModule implements DartExecutor.DartModule {

    private static final String MESSENGER = "parlor/messenger";
    private static final String THREADS = "parlor/messenger/threads";
    private static final String INVITES = "parlor/messenger/invites";
    private static final String THREAD = "parlor/messenger/threads/";

    private static final int TEXT = 0;
    private static final int PHOTO = 2;
    private static final int GIFT = 1000;

    /** What all engines of the process share: the users, threads and invites. */
    private static final Map<String, Map<String, Object>> USERS = new HashMap<>();
    private static final Map<String, Thread> THREAD_STORE = new LinkedHashMap<>();
    private static final Map<String, Invite> INVITE_STORE = new LinkedHashMap<>();
    private static final List<Session> SESSIONS = new ArrayList<>();

    private static final class Thread {
        final String id = UUID.randomUUID().toString();
        final String title;
        final List<String> members = new ArrayList<>();
        /** Users invited and not yet in: a private chat shows its invited user until they answer. */
        final List<String> invited = new ArrayList<>();
        final List<JSONObject> messages = new ArrayList<>();
        final Map<String, Integer> unread = new HashMap<>();
        final String createdAt = now();
        String updatedAt = createdAt;

        Thread(String title) {
            this.title = title;
        }
    }

    private static final class Invite {
        final String id = UUID.randomUUID().toString();
        final String threadId;
        final String from;
        final String to;
        final String createdAt = now();

        Invite(String threadId, String from, String to) {
            this.threadId = threadId;
            this.from = from;
            this.to = to;
        }
    }

    /** One engine running this module, signed in as one user. */
    private static final class Session {
        final DartExecutor.DartSide dart;
        String userId;
        /** Per thread: its message, presence and unread channels. */
        final Map<String, List<String>> messageSubscribers = new HashMap<>();
        final Map<String, List<String>> presenceSubscribers = new HashMap<>();
        final Map<String, List<String>> unreadSubscribers = new HashMap<>();

        Session(DartExecutor.DartSide dart) {
            this.dart = dart;
        }
    }

    /** Answers that follow a pushed list wait a little, as a server's do, so that the list is read first. */
    private static final long LIST_ANSWER_DELAY_MS = 200;

    @Override
    public void run(DartExecutor.DartSide dart) {
        Session session = new Session(dart);
        dart.setMessageHandler(MESSENGER, (message, reply) -> {
            String method = (String) ((Map<?, ?>) message).get("method");
            boolean afterList = method.equals("startChat") || method.equals("fetchChat") || method.equals("acceptChatInvite");
            answer(afterList ? answer -> new Handler(Looper.getMainLooper()).postDelayed(() -> reply.reply(answer), LIST_ANSWER_DELAY_MS) : reply,
                    () -> onMessengerCall(session, message));
        });
    }

    private static synchronized Object onMessengerCall(Session session, Object message) throws JSONException {
        Map<?, ?> call = (Map<?, ?>) message;
        Object args = call.get("args");
        switch ((String) call.get("method")) {
            case "run":
                return signIn(session, (String) args);
            case "startChat": {
                // A chat starts with its creator in it and an invite to the other user.
                Map<?, ?> map = (Map<?, ?>) args;
                Thread thread = new Thread((String) map.get("title"));
                thread.members.add(session.userId);
                THREAD_STORE.put(thread.id, thread);
                invite(thread, session.userId, (String) map.get("userId"));
                pushThread(thread, session.userId, "insert");
                return thread.id;
            }
            case "fetchChat": {
                Thread thread = THREAD_STORE.get((String) ((Map<?, ?>) args).get("chatId"));
                if (thread == null || !thread.members.contains(session.userId)) return null;
                pushThread(thread, session.userId, "insert");
                return toMap(chatEntity(thread, session.userId));
            }
            case "addChatInvite": {
                Map<?, ?> map = (Map<?, ?>) args;
                Thread thread = THREAD_STORE.get((String) map.get("chatId"));
                if (thread == null) return null;
                for (Object userId : (List<?>) map.get("userIds")) invite(thread, session.userId, (String) userId);
                return null;
            }
            case "acceptChatInvite": {
                Invite invite = INVITE_STORE.remove((String) args);
                if (invite == null) return null;
                pushInvite(invite, "remove");
                Thread thread = THREAD_STORE.get(invite.threadId);
                if (thread == null) return null;
                thread.invited.remove(invite.to);
                if (!thread.members.contains(invite.to)) thread.members.add(invite.to);
                for (String member : thread.members) pushThread(thread, member, member.equals(invite.to) ? "insert" : "change");
                return toMap(chatEntity(thread, invite.to));
            }
            case "declineChatInvite": {
                Invite invite = INVITE_STORE.remove((String) args);
                if (invite != null) {
                    pushInvite(invite, "remove");
                    Thread thread = THREAD_STORE.get(invite.threadId);
                    if (thread != null) thread.invited.remove(invite.to);
                }
                return null;
            }
            case "leaveChat": {
                Thread thread = THREAD_STORE.get((String) args);
                if (thread != null) {
                    thread.members.remove(session.userId);
                    pushThread(thread, session.userId, "remove");
                }
                return null;
            }
            default:
                throw new UnsupportedOperationException((String) call.get("method"));
        }
    }

    private static void invite(Thread thread, String from, String to) throws JSONException {
        if (to == null || to.equals(from) || thread.members.contains(to) || thread.invited.contains(to)) return;
        thread.invited.add(to);
        Invite invite = new Invite(thread.id, from, to);
        INVITE_STORE.put(invite.id, invite);
        pushInvite(invite, "insert");
    }

    /** Signs the engine in as the user whose Parse session this is, and sends that user's lists. */
    private static boolean signIn(Session session, String sessionToken) throws JSONException {
        ParseUser user = ParseUser.getCurrentUser();
        if (user == null || sessionToken == null || !sessionToken.equals(user.getSessionToken())) return false;
        session.userId = user.getObjectId();
        Map<String, Object> profile = new HashMap<>();
        profile.put("objectId", user.getObjectId());
        profile.put("nickname", user.getString("nickname"));
        profile.put("image_url", user.getString("image_url"));
        profile.put("celebrity", user.getBoolean("celebrity"));
        USERS.put(session.userId, profile);
        SESSIONS.add(session);
        JSONArray threads = new JSONArray();
        for (Thread thread : THREAD_STORE.values()) {
            if (!thread.members.contains(session.userId)) continue;
            listen(session, thread);
            threads.put(command("insert", chatEntity(thread, session.userId)));
        }
        JSONArray invites = new JSONArray();
        for (Invite invite : INVITE_STORE.values()) {
            if (invite.to.equals(session.userId)) invites.put(command("insert", inviteEntity(invite)));
        }
        // The lists come after the answer, as they would from the server, when the app listens.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            session.dart.send(THREADS, threads, null);
            session.dart.send(INVITES, invites, null);
        }, LIST_ANSWER_DELAY_MS);
        return true;
    }

    /** The thread's own method channel, for the threads that the session's user is in. */
    private static void listen(Session session, Thread thread) {
        session.dart.setMessageHandler(THREAD + thread.id,
                (message, reply) -> answer(reply, () -> onThreadCall(session, thread, (Map<?, ?>) message)));
    }

    private static synchronized Object onThreadCall(Session session, Thread thread, Map<?, ?> call) throws JSONException {
        Object args = call.get("args");
        String user = session.userId;
        switch ((String) call.get("method")) {
            case "addMessagesSubscriber": {
                subscribe(session.messageSubscribers, thread, (String) args);
                JSONArray commands = new JSONArray();
                for (JSONObject message : thread.messages) commands.put(command("insert", forUser(message, user)));
                session.dart.send((String) args, commands, null);
                return null;
            }
            case "addPresenceSubscriber":
                subscribe(session.presenceSubscribers, thread, (String) args);
                session.dart.send((String) args, companionOnline(thread, user), null);
                return null;
            case "addUnreadsSubscriber":
                subscribe(session.unreadSubscribers, thread, (String) args);
                session.dart.send((String) args, unread(thread, user), null);
                return null;
            case "removeMessagesSubscriber":
                unsubscribe(session.messageSubscribers, thread, (String) args);
                return null;
            case "removePresenceSubscriber":
                unsubscribe(session.presenceSubscribers, thread, (String) args);
                return null;
            case "removeUnreadsSubscriber":
                unsubscribe(session.unreadSubscribers, thread, (String) args);
                return null;
            case "getPreviousMessages":
                return 0;
            case "sendMessage":
                return send(thread, user, TEXT, (String) args);
            case "sendImage":
                return send(thread, user, PHOTO, (String) ((Map<?, ?>) args).get("imageURL"));
            case "sendGift":
                return send(thread, user, GIFT + ((Number) args).intValue(), "");
            case "markThreadRead":
                thread.unread.put(user, 0);
                for (JSONObject message : thread.messages) {
                    if (!user.equals(message.getJSONObject("fromUser").getString("objectId"))) message.put("unread", false);
                }
                pushUnread(thread, user);
                return 0;
            default:
                throw new UnsupportedOperationException((String) call.get("method"));
        }
    }

    /** Adds the message to the thread and hands it to every member's subscribers. */
    private static boolean send(Thread thread, String from, int type, String body) throws JSONException {
        if (body == null) return false;
        JSONObject message = new JSONObject();
        message.put("objectId", UUID.randomUUID().toString());
        message.put("fromUser", new JSONObject(USERS.getOrDefault(from, Collections.singletonMap("objectId", from))));
        message.put("messageType", new JSONObject().put("type", String.valueOf(type)));
        String sentAt = now();
        message.put("sentAt", new JSONObject().put("iso", sentAt));
        message.put("updatedAt", sentAt);
        message.put("body", body);
        message.put("unread", true);
        thread.messages.add(message);
        thread.updatedAt = sentAt;
        for (String member : thread.members) {
            if (!member.equals(from)) thread.unread.merge(member, 1, Integer::sum);
            for (Session session : sessionsOf(member)) {
                JSONArray commands = new JSONArray().put(command("insert", forUser(message, member)));
                for (String channel : subscribers(session.messageSubscribers, thread)) session.dart.send(channel, commands, null);
            }
            pushUnread(thread, member);
        }
        return true;
    }

    private static JSONObject forUser(JSONObject message, String user) throws JSONException {
        JSONObject copy = new JSONObject(message.toString());
        if (user.equals(message.getJSONObject("fromUser").getString("objectId"))) copy.put("unread", false);
        return copy;
    }

    private static void pushUnread(Thread thread, String user) {
        for (Session session : sessionsOf(user)) {
            for (String channel : subscribers(session.unreadSubscribers, thread)) session.dart.send(channel, unread(thread, user), null);
        }
    }

    private static void pushThread(Thread thread, String user, String type) throws JSONException {
        for (Session session : sessionsOf(user)) {
            if (!"remove".equals(type)) listen(session, thread);
            session.dart.send(THREADS, new JSONArray().put(command(type, chatEntity(thread, user))), null);
        }
    }

    private static void pushInvite(Invite invite, String type) throws JSONException {
        for (Session session : sessionsOf(invite.to)) {
            session.dart.send(INVITES, new JSONArray().put(command(type, inviteEntity(invite))), null);
        }
    }

    /** The thread as the user sees it: a private chat is named and pictured after the other member. */
    private static JSONObject chatEntity(Thread thread, String user) throws JSONException {
        JSONObject chat = new JSONObject();
        chat.put("objectId", thread.id);
        chat.put("privateChat", true);
        chat.put("title", thread.title);
        chat.put("createdAt", thread.createdAt);
        chat.put("updateAt", thread.updatedAt);
        List<String> others = new ArrayList<>(thread.members);
        others.addAll(thread.invited);
        for (String other : others) {
            if (!other.equals(user)) {
                chat.put("companion", new JSONObject(profile(other)));
                break;
            }
        }
        return chat;
    }

    private static JSONObject inviteEntity(Invite invite) throws JSONException {
        JSONObject entity = new JSONObject();
        entity.put("objectId", invite.id);
        entity.put("createdAt", invite.createdAt);
        entity.put("updatedAt", invite.createdAt);
        entity.put("toUser", new JSONObject(profile(invite.to)));
        entity.put("fromUser", new JSONObject(profile(invite.from)));
        Thread thread = THREAD_STORE.get(invite.threadId);
        if (thread != null) entity.put("thread", chatEntity(thread, invite.to));
        return entity;
    }

    private static Map<String, Object> profile(String userId) {
        Map<String, Object> profile = USERS.get(userId);
        return profile != null ? profile : Collections.singletonMap("objectId", userId);
    }

    private static boolean companionOnline(Thread thread, String user) {
        for (String member : thread.members) {
            if (!member.equals(user) && !sessionsOf(member).isEmpty()) return true;
        }
        return false;
    }

    private static int unread(Thread thread, String user) {
        return thread.unread.getOrDefault(user, 0);
    }

    private static List<Session> sessionsOf(String user) {
        List<Session> result = new ArrayList<>();
        for (Session session : SESSIONS) if (user.equals(session.userId)) result.add(session);
        return result;
    }

    private static void subscribe(Map<String, List<String>> subscribers, Thread thread, String channel) {
        subscribers.computeIfAbsent(thread.id, id -> new ArrayList<>()).add(channel);
    }

    private static void unsubscribe(Map<String, List<String>> subscribers, Thread thread, String channel) {
        List<String> channels = subscribers.get(thread.id);
        if (channels != null) channels.remove(channel);
    }

    private static List<String> subscribers(Map<String, List<String>> subscribers, Thread thread) {
        List<String> channels = subscribers.get(thread.id);
        return channels == null ? Collections.emptyList() : new ArrayList<>(channels);
    }

    private static JSONObject command(String type, JSONObject body) throws JSONException {
        return new JSONObject().put("type", type).put("object", body);
    }

    /** Method results cross as maps, as the codec decodes them. */
    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }

    /** The dates that the app reads (ISO8601DateTypeAdapter): UTC, the milliseconds in six digits. */
    private static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.'000'SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    private interface Call {
        Object run() throws Exception;
    }

    private static void answer(BinaryMessenger.Reply reply, Call call) {
        Map<String, Object> answer = new HashMap<>();
        try {
            answer.put("result", call.run());
        } catch (Exception e) {
            answer.put("error", java.util.Arrays.asList(e.getClass().getSimpleName(), e.getMessage(), null));
        }
        reply.reply(answer);
    }
}
