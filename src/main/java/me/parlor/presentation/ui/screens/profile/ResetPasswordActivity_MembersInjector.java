/*
 * Fills ResetPasswordActivity's presenter field. injectMembers takes a value from the provider on
 * each call and passes it to the static injectPresenter, which writes the package-private field
 * directly.
 */
package me.parlor.presentation.ui.screens.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector
     implements MembersInjector<ResetPasswordActivity> {
     private final javax.inject.Provider<ResetPasswordPresenter> presenterProvider;

     public ResetPasswordActivity_MembersInjector(
          Provider<ResetPasswordPresenter> presenterProvider) {
          this.presenterProvider = presenterProvider;
     }

     public static MembersInjector<ResetPasswordActivity> create(
          Provider<ResetPasswordPresenter> presenterProvider) {
          return new ResetPasswordActivity_MembersInjector(presenterProvider);
     }

     @Override
     public void injectMembers(ResetPasswordActivity instance) {
          // A new presenterProvider.get() call is made for every injected activity.
          injectPresenter(instance, presenterProvider.get());
     }

     public static void injectPresenter(ResetPasswordActivity instance,
                                        ResetPasswordPresenter presenter) {
          instance.presenter = presenter;
     }

}
