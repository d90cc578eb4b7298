/*
 * Sets the presenter field on a PasswordChangeDialog from a Dagger Provider. injectMembers asks
 * the provider for an instance on each call and hands it to the static injectPresenter, which can
 * also be called directly.
 */
package me.parlor.presentation.ui.screens.profile.dialogs.RestPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordChangeDialog_MembersInjector implements MembersInjector<PasswordChangeDialog> {
  private final Provider<PasswordChangePresenter> presenterProvider;

  public PasswordChangeDialog_MembersInjector(Provider<PasswordChangePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordChangeDialog> create(
      Provider<PasswordChangePresenter> presenterProvider) {
    return new PasswordChangeDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PasswordChangeDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PasswordChangeDialog instance,
      PasswordChangePresenter presenter) {
    // A direct field write, possible only because presenter is not private and this class shares
    // its package.
    instance.presenter = presenter;
  }
}
