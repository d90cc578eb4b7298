// Stand-in for Google sign-in (a sign-in service, not served): the started flow hands back the account
// that the One Tap stand-in gives, this device's one local account.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String email;
    private final String givenName;

    GoogleSignInAccount(String email, String givenName) {
        this.email = email;
        this.givenName = givenName;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    /** The local account has no picture. */
    public Uri getPhotoUrl() {
        return null;
    }
}
