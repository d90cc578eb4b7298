package me.parlor.repositoriy.firebase;

import android.util.Log;

import com.google.firebase.functions.FirebaseFunctions;

import java.util.Collections;

/**
 * Asks the cloud function that marks the user's chat messages as read to run for this user.
 */
public final class ReadMessagesActionManager {

    private static final String TAG = "ReadMessagesAction";
    private static final String FUNCTION = "readMessagesAction";

    private ReadMessagesActionManager() {
    }

    public static void initCloudFunkAction(String userId) {
        FirebaseFunctions.getInstance()
                .getHttpsCallable(FUNCTION)
                .call(Collections.singletonMap("userId", userId))
                .addOnFailureListener(e -> Log.e(TAG, "initCloudFunkAction", e));
    }
}
