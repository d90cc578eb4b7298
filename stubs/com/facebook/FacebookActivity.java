// Stand-in for the Facebook SDK login (a sign-in service, not served): the started flow hands back a token
// for this device's one local account, and the Graph "me" request answers with that account.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

/** Answers the login at once with the device's local account: an id made once per install. */
public class FacebookActivity extends Activity {
    public static final String EXTRA_USER_ID = "facebook_user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("facebook_account", MODE_PRIVATE);
        String userId = prefs.getString("id", null);
        if (userId == null) {
            userId = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
            prefs.edit().putString("id", userId).apply();
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_USER_ID, userId));
        finish();
    }
}
