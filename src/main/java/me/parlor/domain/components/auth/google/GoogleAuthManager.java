/*
 * Runs Google sign-in through an activity result and returns the account as an RxJava Single.
 * googleAuth builds a client for the activity and, on subscription, stores the emitter and starts
 * the sign-in screen. The host must forward onActivityResult here so that singInSuccess can either
 * error that emitter or build LoginData in the background and emit a LoginObject. The client and
 * emitter fields are shared, so only the latest call receives a result, and logOut reuses that
 * client.
 */
package me.parlor.domain.components.auth.google;

import android.accounts.AuthenticatorException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import javax.inject.Inject;

import me.parlor.R;
import me.parlor.domain.components.auth.LoginData;
import me.parlor.domain.components.auth.LoginObject;

public class GoogleAuthManager implements IGoogleAuthManager, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code sent with the sign-in screen, so that onActivityResult handles only that
     * screen's result.
     */
    private static final int RC_SIGN_IN = 9916;
    private static final String TAG = "newAuth";
    Context context;
    /**
     * Requests the ID token for the web client ID held in string resources, plus the email
     * address; every client built by googleAuth reuses it.
     */
    private final GoogleSignInOptions gso;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Emitter of the most recent subscription; singInSuccess checks it for null and disposal
     * before emitting.
     */
    private SingleEmitter<LoginObject<GoogleSignInAccount>> singleEmitter;

    @Inject
    public GoogleAuthManager(Context context) {
        this.context = context;
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
    }


    @Override
    public Single<LoginObject<GoogleSignInAccount>> googleAuth(Activity activity) {
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        // Nothing starts until subscription; each subscription replaces the stored emitter and
        // launches a fresh sign-in screen.
        return Single.create(singleEmitter -> {
            this.singleEmitter = singleEmitter;
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            activity.startActivityForResult(signInIntent, RC_SIGN_IN);
        });
    }



    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Log.d(TAG, "GoogleAuth onActivityResult: " + result);
            // resultCode is not consulted; success is judged only from the GoogleSignInResult in
            // the intent, and a failure is routed through singInSuccess with null so the Single
            // errors.
            if (result.isSuccess()) {
                Log.i(TAG, "GoogleAuth Success: ");
                singInSuccess(result.getSignInAccount());
            } else {
                Log.e(TAG, "GoogleAuth fail: ");
                singInSuccess(null);
            }

        }
        // Returns false in every case, even when the result was handled.
        return false;
    }

    @Override
    public void logOut() {
        if (mGoogleApiClient != null) {
            GoogleApiClient client = mGoogleApiClient;
            // Sign-out waits until the client reports connected. The callback removes itself first
            // so that a later reconnect of the same client does not sign out again, and the client
            // is disconnected once the sign-out result arrives.
            client.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle bundle) {
                    client.unregisterConnectionCallbacks(this);
                    Auth.GoogleSignInApi.signOut(client).setResultCallback(status -> client.disconnect());
                }

                @Override
                public void onConnectionSuspended(int cause) {
                }
            });
            client.connect();
        }
    }

    private void singInSuccess(GoogleSignInAccount result) {
        // If no subscription is waiting, or it was disposed, the result is dropped.
        if (singleEmitter != null && !singleEmitter.isDisposed()) {
            if (result == null) {
                singleEmitter.onError(new AuthenticatorException());
            } else {
                // LoginData is built off the main thread in doInBackground, and onPostExecute
                // emits the LoginObject, tagged with the provider id google.com, back on the main
                // thread.
                new AsyncTask<Void, Void, LoginData>() {
                    @Override
                    protected LoginData doInBackground(Void... voids) {
                       return new LoginData.LoginDatBuidlder(context)
                                .setNickName(result.getGivenName())
                                .setEmail(result.getEmail())
                                .setPhoto(result.getPhotoUrl())
                                .build();
                    }

                    @Override
                    protected void onPostExecute(LoginData loginInfoData) {
                        singleEmitter.onSuccess(new LoginObject<>(result, "google.com", loginInfoData));
                    }
                }.execute();


            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e(TAG, "onConnectionFailed: " + connectionResult.getErrorMessage());
    }


}
