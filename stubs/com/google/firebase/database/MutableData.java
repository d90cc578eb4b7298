// Stand-in for Firebase Realtime Database (not served): a small working replacement that keeps one tree in memory.
package com.google.firebase.database;

public class MutableData {
    private final String key;
    Object value;
    Object priority;

    MutableData(String key, Object value, Object priority) {
        this.key = key;
        this.value = value;
        this.priority = priority;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return Tree.copy(value);
    }

    public void setValue(Object value) {
        this.value = Tree.normalize(value);
    }

    public Object getPriority() {
        return priority;
    }

    public void setPriority(Object priority) {
        this.priority = Tree.normalizePriority(priority);
    }
}
