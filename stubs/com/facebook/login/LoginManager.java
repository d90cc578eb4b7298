// Stand-in for the Facebook SDK login (a sign-in service, not served): the started flow hands back a token
// for this device's one local account, and the Graph "me" request answers with that account.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {
    private static final int LOGIN_REQUEST_CODE = 0xface;
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    /** The result of the started login reaches the callback once it is handed to callbackManager. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback.onCancel();
                return true;
            }
            String userId = data.getStringExtra(FacebookActivity.EXTRA_USER_ID);
            callback.onSuccess(new LoginResult(new AccessToken(userId, "Device user", userId + "@device.local")));
            return true;
        });
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), FacebookActivity.class), LOGIN_REQUEST_CODE);
    }

    /** No session is kept here: every login starts afresh. */
    public void logOut() {
    }
}
