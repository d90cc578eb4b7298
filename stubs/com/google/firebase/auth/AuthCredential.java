// Stand-in for Firebase Auth (a sign-in service, not served): a plain stand-in in which a token or credential signs in one user whose uid comes from it.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }
}
