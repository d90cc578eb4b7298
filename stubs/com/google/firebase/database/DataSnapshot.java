// Stand-in for Firebase Realtime Database (not served): a small working replacement that keeps one tree in memory.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Tree.Node node;
    private final List<String> order;

    DataSnapshot(DatabaseReference ref, Tree.Node node, List<String> order) {
        this.ref = ref;
        this.node = node == null ? new Tree.Node() : node;
        this.order = order != null ? order : Query.keyOrder(this.node);
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return !node.isEmpty();
    }

    public Object getValue() {
        return node.value();
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) Tree.convert(node.value(), valueType);
    }

    public Object getPriority() {
        return node.priority;
    }

    /** The children in the order of the query that read them (by key for a plain reference). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : order) children.add(new DataSnapshot(ref.child(key), node.children.get(key), null));
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + node.value() + " }";
    }
}
