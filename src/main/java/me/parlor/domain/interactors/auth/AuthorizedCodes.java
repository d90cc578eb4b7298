/*
 * Defines the int login codes allowed where @AuthorizedCodes is used; the check happens in lint
 * only. AuthInteractor.sing tests only for AUTH_EMAIL_SIGN_UP, and any other code leads to email
 * sign-in.
 */
package me.parlor.domain.interactors.auth;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({AuthorizedCodes.AUTH_EMAIL_SIGN_IN,
        AuthorizedCodes.AUTH_EMAIL_SIGN_UP,
        AuthorizedCodes.AUTH_FACEBOOK,
        AuthorizedCodes.AUTH_GOOGLE_PLUS,
        AuthorizedCodes.AUTH_TWITTER,
})
@Retention(RetentionPolicy.SOURCE)
public @interface AuthorizedCodes {
    int AUTH_EMAIL_SIGN_IN = 100;
    int AUTH_EMAIL_SIGN_UP = 150;
    int AUTH_FACEBOOK = 200;
    int AUTH_GOOGLE_PLUS = 300;
    int AUTH_TWITTER = 500;
}
