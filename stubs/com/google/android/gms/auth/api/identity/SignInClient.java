// Stand-in for Google One Tap sign-in (a sign-in service, not served): the started flow hands back a credential
// for this device's one local account.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SignInClient {
    private final Context context;

    SignInClient(Context context) {
        this.context = context;
    }

    /** The "dialog" is OneTapActivity, which picks the device's local account at once. */
    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        Intent intent = new Intent(context, OneTapActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forResult(new BeginSignInResult(pendingIntent));
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        if (data == null || data.getStringExtra(OneTapActivity.EXTRA_TOKEN) == null) {
            throw new ApiException(new Status(CommonStatusCodes.CANCELED, "The sign-in was cancelled"));
        }
        return new SignInCredential(data.getStringExtra(OneTapActivity.EXTRA_ID),
                data.getStringExtra(OneTapActivity.EXTRA_NAME), data.getStringExtra(OneTapActivity.EXTRA_TOKEN));
    }
}
