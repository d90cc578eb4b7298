// Stand-in for Google sign-in (a sign-in service, not served): the started flow hands back the account
// that the One Tap stand-in gives, this device's one local account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.identity.OneTapActivity;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), OneTapActivity.class);
    }

    /** A cancelled sign-in (no account in data) is an unsuccessful result. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra(OneTapActivity.EXTRA_TOKEN) == null) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(OneTapActivity.EXTRA_ID),
                data.getStringExtra(OneTapActivity.EXTRA_NAME)));
    }

    /** Nothing is signed in beyond the local account that each flow picks anew: sign-out succeeds at once. */
    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(CommonStatusCodes.SUCCESS));
    }
}
