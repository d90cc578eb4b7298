// Stand-in for the Twitter Kit SDK (a sign-in service, not served): the started authorization hands back a
// session for this device's one local account, and verifyCredentials answers with that account.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

/** Answers the authorization at once with the device's local account: an id made once per install. */
public class OAuthActivity extends Activity {
    static final String EXTRA_USER_ID = "twitter_user_id";
    static final String EXTRA_USER_NAME = "twitter_user_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("twitter_account", MODE_PRIVATE);
        long userId = prefs.getLong("id", 0);
        if (userId == 0) {
            userId = UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
            prefs.edit().putLong("id", userId).apply();
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_USER_NAME, "device" + Long.toString(userId, 36).substring(0, 6)));
        finish();
    }
}
