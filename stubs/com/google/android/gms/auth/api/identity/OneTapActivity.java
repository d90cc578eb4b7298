// Stand-in for Google One Tap sign-in (a sign-in service, not served): the started flow hands back a credential
// for this device's one local account.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Answers the sign-in at once with the device's local account: a subject made once per install,
 * carried in an unsigned ID token ({"sub": ..., "email": ..., "name": ...}).
 */
public class OneTapActivity extends Activity {
    public static final String EXTRA_ID = "one_tap_id";
    public static final String EXTRA_NAME = "one_tap_name";
    public static final String EXTRA_TOKEN = "one_tap_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("one_tap_account", MODE_PRIVATE);
        String subject = prefs.getString("sub", null);
        if (subject == null) {
            subject = UUID.randomUUID().toString();
            prefs.edit().putString("sub", subject).apply();
        }
        String email = subject.substring(0, 8) + "@device.local";
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        String header = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags);
        String claims = Base64.encodeToString(("{\"sub\":\"" + subject + "\",\"email\":\"" + email + "\",\"name\":\"Device user\"}").getBytes(StandardCharsets.UTF_8), flags);
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_ID, email)
                .putExtra(EXTRA_NAME, "Device user")
                .putExtra(EXTRA_TOKEN, header + "." + claims + "."));
        finish();
    }
}
