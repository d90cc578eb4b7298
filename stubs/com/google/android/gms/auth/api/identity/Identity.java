// Stand-in for Google One Tap sign-in (a sign-in service, not served): the started flow hands back a credential
// for this device's one local account.
package com.google.android.gms.auth.api.identity;

import android.content.Context;

public class Identity {
    public static SignInClient getSignInClient(Context context) {
        return new SignInClient(context.getApplicationContext());
    }
}
