/*
 * Lists the provider id strings allowed where @AuthProviders annotates a String. SOURCE retention
 * means only lint checks them, and the annotation is gone at runtime.
 */
package me.parlor.domain.interactors.auth;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({AuthProviders.FACEBOOK,
    AuthProviders.GOOGLE_PLUS,
    AuthProviders.TWITTER,
    AuthProviders.PARSE
})
@Retention(RetentionPolicy.SOURCE)
public @interface AuthProviders {

    String FACEBOOK = "facebook.com";
    String GOOGLE_PLUS = "google.com";
    String TWITTER = "twitter.com";
    String PARSE = "custom";
}
