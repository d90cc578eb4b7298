/*
 * Contract for Google sign-in: start it from an activity as a Single, feed activity results back
 * through onActivityResult, and sign out.
 */
package me.parlor.domain.components.auth.google;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import io.reactivex.Single;

import me.parlor.domain.components.auth.LoginObject;

public interface IGoogleAuthManager {
    Single<LoginObject<GoogleSignInAccount>> googleAuth(Activity activity);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void logOut();
}
