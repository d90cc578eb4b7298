/*
 * login emits a LoginObject as a Single, which completes only once the host passes activity
 * results to onActivityResult; logOut ends the session.
 */
package me.parlor.domain.components.auth.facebook;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.login.LoginResult;

import io.reactivex.Single;

import me.parlor.domain.components.auth.LoginObject;

public interface IFacebookAuthManager {

    Single<LoginObject<LoginResult>> login(Fragment fragment);
    void logOut();
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
