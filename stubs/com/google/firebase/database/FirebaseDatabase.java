// Stand-in for Firebase Realtime Database (not served): a small working replacement that keeps one tree in memory.
package com.google.firebase.database;

import android.app.Application;
import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Tree tree = new Tree();
    final String url;
    private final FirebaseApp app;
    private boolean used;
    private boolean connected;

    private FirebaseDatabase(String url, FirebaseApp app) {
        this.url = url;
        this.app = app;
    }

    /** The database of the current FirebaseApp: each app has its own. */
    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.current();
        if (instance == null || instance.app != app) {
            // a new application is a new process (a new Robolectric test): the one before is gone
            if (app != null && app.getApplicationContext() instanceof Application) Sync.closeAll();
            instance = new FirebaseDatabase("https://parlor-local.firebaseio.test/", app);
        }
        return instance;
    }

    synchronized void used() {
        used = true;
    }

    /** As in the SDK, persistence can only be set before the database is first used. */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        if (used) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
    }

    public DatabaseReference getReference() {
        used();
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /**
     * The one in-memory tree stands for every database URL: the URL's path picks the node. The
     * first URL connects the tree to the backend at that address, shared by every app.
     */
    public DatabaseReference getReferenceFromUrl(String url) {
        synchronized (this) {
            if (!connected) Sync.connect(tree, url);
            connected = true;
        }
        String path = Uri.parse(url).getPath();
        return getReference().child(path == null ? "" : path);
    }
}
