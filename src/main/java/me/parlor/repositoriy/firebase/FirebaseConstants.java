package me.parlor.repositoriy.firebase;

import com.google.firebase.database.ServerValue;

import java.util.Map;

public final class FirebaseConstants {
    /** Written as a value, becomes the server's time of the write. */
    public static final Map<String, String> SERVER_TIME = ServerValue.TIMESTAMP;

    private FirebaseConstants() {
    }
}
