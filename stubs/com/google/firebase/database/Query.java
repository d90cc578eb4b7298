// Stand-in for Firebase Realtime Database (not served): a small working replacement that keeps one tree in memory.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** A view of the children of one path: ordered by key or by priority, bounded and limited. */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    final boolean byPriority;
    final Double start;
    final Double end;
    final Integer limitToLast;

    Query(FirebaseDatabase database, List<String> path, boolean byPriority, Double start, Double end, Integer limitToLast) {
        this.database = database;
        this.path = path;
        this.byPriority = byPriority;
        this.start = start;
        this.end = end;
        this.limitToLast = limitToLast;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    /**
     * A second call is accepted, unlike the SDK, which throws when orderBy is called more than
     * once on a query.
     */
    public Query orderByPriority() {
        return new Query(database, path, true, start, end, limitToLast);
    }

    /**
     * A second startAt replaces the first bound, unlike the SDK, which throws when startAt is
     * called twice on a query.
     */
    public Query startAt(double value) {
        return new Query(database, path, byPriority, value, end, limitToLast);
    }

    public Query endAt(double value) {
        return new Query(database, path, byPriority, start, value, limitToLast);
    }

    public Query limitToLast(int limit) {
        // A zero or negative limit is accepted as given, unlike the SDK, which throws an
        // IllegalArgumentException for a limit that is not positive.
        return new Query(database, path, byPriority, start, end, limit);
    }

    /** Everything lives in memory, so there is nothing to keep synced. */
    public void keepSynced(boolean keepSynced) {
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.tree.register(new Tree.Registration(this, listener, null, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.tree.register(new Tree.Registration(this, listener, null, true));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.tree.register(new Tree.Registration(this, null, listener, false));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.tree.unregister(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.tree.unregister(listener);
    }

    private boolean isFiltered() {
        return start != null || end != null || limitToLast != null;
    }

    /** The node as this query sees it: only the children inside its bounds and limit. */
    Tree.Node view(Tree.Node node) {
        if (!isFiltered()) return node;
        Tree.Node view = new Tree.Node();
        view.priority = node.priority;
        for (String key : order(node)) view.children.put(key, node.children.get(key));
        return view;
    }

    /** The keys of the node's children in this query's order, after its bounds and limit. */
    List<String> order(Tree.Node node) {
        List<String> keys = byPriority ? priorityOrder(node) : keyOrder(node);
        if (byPriority && (start != null || end != null)) {
            List<String> kept = new ArrayList<>();
            for (String key : keys) {
                Object p = node.children.get(key).priority;
                boolean number = p instanceof Double;
                if (start != null && (!number || (Double) p < start)) continue;
                if (end != null && p != null && (!number || (Double) p > end)) continue;
                kept.add(key);
            }
            keys = kept;
        }
        if (limitToLast != null && keys.size() > limitToLast) keys = new ArrayList<>(keys.subList(keys.size() - limitToLast, keys.size()));
        return keys;
    }

    static final Comparator<String> KEYS = (a, b) -> {
        Long x = asIndex(a), y = asIndex(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private static Long asIndex(String key) {
        if (key.isEmpty() || key.length() > 10 || (key.length() > 1 && key.charAt(0) == '0')) return null;
        for (int i = 0; i < key.length(); i++) if (!Character.isDigit(key.charAt(i))) return null;
        long value = Long.parseLong(key);
        return value <= Integer.MAX_VALUE ? value : null;
    }

    static List<String> keyOrder(Tree.Node node) {
        List<String> keys = new ArrayList<>(node.children.keySet());
        Collections.sort(keys, KEYS);
        return keys;
    }

    /** No priority first, then numbers in ascending order, then strings; ties by key. */
    private static List<String> priorityOrder(Tree.Node node) {
        List<String> keys = keyOrder(node);
        Collections.sort(keys, (a, b) -> {
            Object p = node.children.get(a).priority, q = node.children.get(b).priority;
            int rank = Integer.compare(rank(p), rank(q));
            if (rank != 0) return rank;
            if (p instanceof Double) return Double.compare((Double) p, (Double) q);
            if (p instanceof String) return ((String) p).compareTo((String) q);
            return 0;
        });
        return keys;
    }

    private static int rank(Object priority) {
        return priority == null ? 0 : priority instanceof Double ? 1 : 2;
    }
}
