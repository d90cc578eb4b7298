/*
 * Signs users in and out across Parse and Firebase. A sign-in gets a Parse user, passes it through
 * checkIsBaned, stores the credentials, turns the Parse user into a custom token for a Firebase
 * sign-in, and finally maps it to a ParlorUser. An AuthorizationError in that check starts a
 * logout of both services, and the error still reaches the caller. Every returned stream does
 * nothing until it is subscribed.
 */
package me.parlor.domain.interactors.auth;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

import me.parlor.domain.components.auth.FirebaseAuthManager;
import me.parlor.domain.components.user.current.CurrentUserManager;
import me.parlor.domain.data.entity.ParlorUser;
import me.parlor.domain.data.errors.AuthorizationError;
import me.parlor.repositoriy.parse.CurrentParseDBUserManager;
import me.parlor.repositoriy.parse.tables.ParseUserWrapper;
import me.parlor.repositoriy.settings.SharedPreferenceUtil;

public class AuthInteractor implements IAuthInteractor {

    private final FirebaseAuthManager firebaseAuthManager;
    private final CurrentParseDBUserManager parseUserManager;

    @Inject
    public AuthInteractor(FirebaseAuthManager firebaseAuthManager,
                          CurrentParseDBUserManager majorParseService) {
        this.firebaseAuthManager = firebaseAuthManager;
        this.parseUserManager = majorParseService;
    }

    /**
     * Firebase logs out before Parse; an exception thrown by either call is delivered as onError
     * instead of being thrown to the caller.
     */
    @Override
    public Completable logOut() {
        return Completable.create(emitter -> {
            firebaseAuthManager.logOut();
            parseUserManager.logout();
            emitter.onComplete();
        });
    }

    @Override
    public Single<ParlorUser> sing(Fragment fragment, int loginCode,
                                  String email,
                                  String password) {

        // Only AUTH_EMAIL_SIGN_UP (150) takes the sign-up branch; any other code, e.g.
        // AUTH_FACEBOOK (200), signs in with email and password, and then both branches run the
        // same steps.
        return loginCode != AuthorizedCodes.AUTH_EMAIL_SIGN_UP ?
        parseUserManager.singInWithEmail(email, password)
                .compose(this::checkIsBaned)
                .flatMap(parseUserWrapper ->{

                    // Credentials are saved only after checkIsBaned succeeds but before the token
                    // exchange, so they stay stored even if the Firebase sign-in then fails.
                    SharedPreferenceUtil.writeEmail(fragment.getContext(),email);
                    SharedPreferenceUtil.writePassword(fragment.getContext(),password);
                    return parseUserManager.generateToken(parseUserWrapper)
                            .flatMap(firebaseAuthManager::sinInWitCustomToken)
                            .flatMap(authResultMaybe -> Single.just(parseUserWrapper));
                                 })
                .flatMap(CurrentUserManager::onSingleMapping):
        parseUserManager.singUpWithEmail(email, password)
                .compose(this::checkIsBaned)
                .flatMap(parseUserWrapper ->{
                    SharedPreferenceUtil.writeEmail(fragment.getContext(),email);
                    SharedPreferenceUtil.writePassword(fragment.getContext(),password);
                    return parseUserManager.generateToken(parseUserWrapper)
                            .flatMap(firebaseAuthManager::sinInWitCustomToken)
                            .flatMap(authResultMaybe -> Single.just(parseUserWrapper));
        })
                .flatMap(CurrentUserManager::onSingleMapping);

    }

    private Single<ParseUserWrapper> checkIsBaned(Single<ParseUserWrapper> parseUserWrapperSingle) {
        return parseUserWrapperSingle
                .flatMap(CurrentUserManager::isEnable)
                .doOnError(throwable -> {
                    if (throwable instanceof AuthorizationError){
                        // The logout runs fire-and-forget with its own errors dropped; doOnError
                        // does not consume the error, so the caller still sees the
                        // AuthorizationError.
                        logOut().onErrorComplete().subscribe();
                    }
                });
    }

    @Override
    public Single<Boolean> requestPassword(String email) {
        return parseUserManager.resetPassword(email);
    }

    @Override
    public Single<Boolean> changePassword(String oldPassword) {
        return parseUserManager.changePassword(oldPassword);
    }

    @Override
    public Single<ParlorUser> authorized() {
        Log.i("newAuth", "authirized ");
        // Restores the Parse session and signs Firebase in with a new token; the isEmpty result
        // only orders the steps, since generateToken runs whether it is true or false. isEnable
        // runs again on the mapped ParlorUser.
        return parseUserManager.doAutomaticLogin()
                .flatMap(parseUserWrapper -> {
                    return parseUserManager.parseExistedToken(parseUserWrapper).isEmpty()
                            .flatMap(aBoolean -> parseUserManager.generateToken(parseUserWrapper))
                            .flatMap(firebaseAuthManager::sinInWitCustomToken)
                            .map(authResultMaybe -> parseUserWrapper);
                })
                .compose(this::checkIsBaned)
                .flatMap(CurrentUserManager::onSingleMapping)
                .flatMap(CurrentUserManager::isEnable);
    }

    /**
     * Always returns false, so no activity result is handled here.
     */
    @Override
    public boolean onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        return false;
    }

}
