/*
 * Contract for Twitter login as a Single of the session, with activity results forwarded back in
 * and a logOut that ends the session.
 */
package me.parlor.domain.components.auth.twitter;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.TwitterSession;

import io.reactivex.Single;

import me.parlor.domain.components.auth.LoginObject;

public interface ITwitterAuthManager {
    Single<LoginObject<TwitterSession>> login(Activity activity);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void logOut();
}
