package me.parlor.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Objects that live as long as the Firebase component (built after sign-in, dropped on sign-out).
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FirebaseScope {
}
