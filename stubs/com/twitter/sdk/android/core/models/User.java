// Stand-in for the Twitter Kit SDK (a sign-in service, not served): the started authorization hands back a
// session for this device's one local account, and verifyCredentials answers with that account.
package com.twitter.sdk.android.core.models;

public class User {
    public final String name;
    public final String email;
    public final String profileImageUrl;

    public User(String name, String email, String profileImageUrl) {
        this.name = name;
        this.email = email;
        this.profileImageUrl = profileImageUrl;
    }
}
