/*
 * Puts a presenter into a LinkSocialDialog's presenter field. injectMembers asks the provider for
 * an instance on each call and passes it to injectPresenter, which assigns it directly.
 */
package me.parlor.presentation.ui.screens.profile.dialogs.linkAuthProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkSocialDialog_MembersInjector implements MembersInjector<LinkSocialDialog> {
  private final Provider<LinkSocialPresenter> presenterProvider;

  public LinkSocialDialog_MembersInjector(Provider<LinkSocialPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LinkSocialDialog> create(
      Provider<LinkSocialPresenter> presenterProvider) {
    return new LinkSocialDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LinkSocialDialog instance) {
    // The provider's binding decides whether repeated calls share one presenter or get a new one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LinkSocialDialog instance, LinkSocialPresenter presenter) {
    instance.presenter = presenter;
  }
}
