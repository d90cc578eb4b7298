// Stand-in for Firebase Realtime Database (not served): a small working replacement that keeps one tree in memory.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    private static final int MAX_TRANSACTION_ATTEMPTS = 25;

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, false, null, null, null);
    }

    static List<String> segments(String path) {
        List<String> result = new ArrayList<>();
        // No key is checked here, unlike the SDK, whose child() throws a DatabaseException for a
        // path that holds '.', '#', '$', '[' or ']'.
        for (String s : path.split("/")) if (!s.isEmpty()) result.add(s);
        return result;
    }

    public DatabaseReference child(String pathString) {
        List<String> child = new ArrayList<>(path);
        child.addAll(segments(pathString));
        return new DatabaseReference(database, child);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** A child with a new key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(PushIds.next());
    }

    public Task<Void> setValue(Object value) {
        setValue(value, null, null);
        // The task is already complete when it is returned, unlike the SDK, whose task completes
        // only once the server has taken the write.
        return Tasks.forResult(null);
    }

    public void setValue(Object value, CompletionListener listener) {
        setValue(value, null, listener);
    }

    public void setValue(Object value, Object priority) {
        setValue(value, priority, null);
    }

    public void setValue(Object value, Object priority, CompletionListener listener) {
        database.used();
        database.tree.write(path, Tree.normalize(value), Tree.normalizePriority(priority), false);
        complete(listener);
    }

    /** Writes each entry at its (possibly nested) path below this reference. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        updateChildren(update, null);
        return Tasks.forResult(null);
    }

    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        database.used();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            List<String> at = new ArrayList<>(path);
            at.addAll(segments(e.getKey()));
            // Overlapping paths in one update are simply written in the map's iteration order,
            // unlike the SDK, which throws when one path of an update is an ancestor of another.
            database.tree.write(at, Tree.normalize(e.getValue()), null, true);
        }
        complete(listener);
    }

    public Task<Void> removeValue() {
        removeValue(null);
        return Tasks.forResult(null);
    }

    public void removeValue(CompletionListener listener) {
        setValue(null, listener);
    }

    public Task<Void> setPriority(Object priority) {
        database.used();
        database.tree.setPriority(path, Tree.normalizePriority(priority));
        return Tasks.forResult(null);
    }

    public void runTransaction(Transaction.Handler handler) {
        database.used();
        runTransaction(handler, 1);
    }

    /**
     * Runs the handler on the node as the tree holds it. Connected to the backend, its result
     * counts only if the backend still holds that node; else the backend's node is in the tree,
     * and the handler runs again (on the connection's thread, as the SDK runs it off the main one).
     */
    private void runTransaction(Transaction.Handler handler, int attempt) {
        Tree.Node current = database.tree.read(path);
        MutableData data = new MutableData(getKey(), current.value(), current.priority);
        Transaction.Result result;
        try {
            result = handler.doTransaction(data);
        } catch (RuntimeException e) {
            database.tree.post(() -> handler.onComplete(new DatabaseError(DatabaseError.USER_CODE_EXCEPTION, e.toString()), false, new DataSnapshot(this, current, null)));
            return;
        }
        if (!result.success) {
            completeTransaction(handler, null, false);
            return;
        }
        boolean sent = database.tree.write(new Sync.Write(path, result.data.value, result.data.priority, false, false, current, committed -> {
            if (committed) {
                completeTransaction(handler, null, true);
            } else if (attempt < MAX_TRANSACTION_ATTEMPTS) {
                runTransaction(handler, attempt + 1);
            } else {
                completeTransaction(handler, new DatabaseError(DatabaseError.MAX_RETRIES, "The transaction had too many retries"), false);
            }
        }));
        if (!sent) completeTransaction(handler, null, true);
    }

    private void completeTransaction(Transaction.Handler handler, DatabaseError error, boolean committed) {
        DataSnapshot snapshot = new DataSnapshot(this, database.tree.read(path), null);
        database.tree.post(() -> handler.onComplete(error, committed, snapshot));
    }

    public OnDisconnect onDisconnect() {
        // The returned object has no methods, unlike the SDK, where OnDisconnect queues writes for
        // the server to make when the client disconnects.
        return new OnDisconnect();
    }

    private void complete(CompletionListener listener) {
        if (listener != null) database.tree.post(() -> listener.onComplete(null, this));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && ((DatabaseReference) other).database == database
                && ((DatabaseReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return database.url + String.join("/", path);
    }

    /** Keys of 8 time characters and 12 random ones; within one millisecond the random part counts up. */
    static final class PushIds {
        private static final String CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
        private static final SecureRandom RANDOM = new SecureRandom();
        private static long lastTime;
        private static final int[] lastRandom = new int[12];

        static synchronized String next() {
            long now = System.currentTimeMillis();
            boolean sameTime = now == lastTime;
            lastTime = now;
            char[] time = new char[8];
            for (int i = 7; i >= 0; i--) {
                time[i] = CHARS.charAt((int) (now % 64));
                now /= 64;
            }
            if (!sameTime) {
                for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
            } else {
                int i = 11;
                while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
                if (i >= 0) lastRandom[i]++;
            }
            StringBuilder id = new StringBuilder(new String(time));
            for (int r : lastRandom) id.append(CHARS.charAt(r));
            return id.toString();
        }
    }
}
