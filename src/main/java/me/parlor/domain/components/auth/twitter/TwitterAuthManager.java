/*
 * Logs in with Twitter through the SDK's TwitterAuthClient and returns the session with profile
 * details as a Single. On subscription, login clears any active session and asks the client to
 * authorize. On success it calls verifyCredentials to fill a LoginData with the name, a full-size
 * photo URL and the email before emitting; a failure at either step errors the Single. The host
 * must forward activity results to onActivityResult so that the authorize callback can fire.
 */
package me.parlor.domain.components.auth.twitter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;

import io.reactivex.Single;

import javax.inject.Inject;

import me.parlor.domain.components.auth.LoginData;
import me.parlor.domain.components.auth.LoginObject;

public class TwitterAuthManager implements ITwitterAuthManager {
    private static final String TAG = "newAuth_tw";
    Context context;
    /**
     * Created once in the constructor and shared by every login and by onActivityResult.
     */
    TwitterAuthClient authClient;

    @Inject
    public TwitterAuthManager(Context context) {
        this.context = context;
        if (authClient == null) {
            authClient = new TwitterAuthClient();
        }
    }

    @Override
    public Single<LoginObject<TwitterSession>> login(Activity activity) {
        return Single.create(subscriber -> {

            Log.i(TAG, "twitterAuth: RequestCode= " + authClient.getRequestCode());
            LoginData loginInfo = new LoginData();
            logOut();

            authClient.authorize(activity, new Callback<TwitterSession>() {
                @Override
                public void success(final Result<TwitterSession> auth) {

                    Log.i(TAG, "authorize success: " + auth);
                    // The third flag passed to verifyCredentials requests the email address, which
                    // fills loginInfo.email below.
                    TwitterCore.getInstance().getApiClient().getAccountService()
                            .verifyCredentials(true, true, true).enqueue(new Callback<User>() {
                        @Override
                        public void success(Result<User> result) {
                            loginInfo.nickName = result.data.name;
                            // drop the "_normal" suffix to get the full-size profile image
                            loginInfo.photoUri = Uri.parse(result.data.profileImageUrl.replace("_normal", ""));
                            loginInfo.email = result.data.email;
                            Log.i(TAG, "verifyCredentials success: " + String.valueOf(auth));
                            // Emits only while the subscriber is still attached; the LoginObject
                            // carries the session, the provider id twitter.com and the filled
                            // LoginData.
                            if (!subscriber.isDisposed()) {
                                Log.i(TAG, "subscriber.isDisposed");
                                subscriber.onSuccess(new LoginObject<>(auth.data, "twitter.com", loginInfo));
                            }

                        }

                        @Override
                        public void failure(TwitterException exception) {
                            if (!subscriber.isDisposed()) {
                                subscriber.onError(exception);
                            }
                        }
                    });


                }

                @Override
                public void failure(TwitterException exception) {
                    if (!subscriber.isDisposed()) {
                        subscriber.onError(exception);
                    }
                }


            });


        });
    }


    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult: " + requestCode);
        // Forwards every result unfiltered and leaves the client to act on it; this is how the
        // authorize callback set in login is reached.
        if (authClient != null) {
            authClient.onActivityResult(requestCode, resultCode, data);
        }
        // Returns false in every case.
        return false;
    }

    @Override
    public void logOut() {
        // Drops the SDK's active session; login also calls this before each authorization.
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
    }
}
