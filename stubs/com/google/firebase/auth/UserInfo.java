// Stand-in for Firebase Auth (a sign-in service, not served): a plain stand-in in which a token or credential signs in one user whose uid comes from it.
package com.google.firebase.auth;

import android.net.Uri;

public interface UserInfo {
    String getUid();

    String getProviderId();

    String getEmail();

    String getDisplayName();

    Uri getPhotoUrl();

    String getPhoneNumber();
}
