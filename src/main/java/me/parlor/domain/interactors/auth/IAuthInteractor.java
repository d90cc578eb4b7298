/*
 * Declares the authentication operations callers use: sign-in or sign-up, logout, password reset
 * and change, session restore, and an activity-result hook. Each asynchronous operation returns an
 * RxJava Single or Completable.
 */
package me.parlor.domain.interactors.auth;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.reactivex.Completable;
import io.reactivex.Single;

import me.parlor.domain.data.entity.ParlorUser;

public interface IAuthInteractor {

    Single<ParlorUser> sing( Fragment fragment, int fbCode, String email, String password);

    Completable logOut();

    Single<Boolean> requestPassword(String email);

    Single<Boolean> changePassword(String oldPassword);

    Single<ParlorUser> authorized();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
