// Stand-in for Google sign-in (a sign-in service, not served): the started flow hands back the account
// that the One Tap stand-in gives, this device's one local account.
package com.google.android.gms.auth.api.signin;

/** The local account is given whatever is asked for, so the options keep nothing. */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
