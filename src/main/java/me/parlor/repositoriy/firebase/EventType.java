package me.parlor.repositoriy.firebase;

/**
 * What happened to a child of a watched location.
 */
public enum EventType {
    CHILD_ADDED, CHILD_CHANGED, CHILD_REMOVED, CHILD_MOVED
}
