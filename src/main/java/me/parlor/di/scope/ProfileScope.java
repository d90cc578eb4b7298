package me.parlor.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Objects that live as long as the profile component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ProfileScope {
}
