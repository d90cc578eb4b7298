// Stand-in for Firebase Realtime Database (not served): a small working replacement that keeps one tree in memory.
package com.google.firebase.database;

/** The in-memory tree never loses its connection, so nothing is queued for a disconnect. */
public class OnDisconnect {
}
