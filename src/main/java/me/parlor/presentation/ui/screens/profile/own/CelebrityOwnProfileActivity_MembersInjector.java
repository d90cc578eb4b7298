/*
 * Sets the presenter field of a CelebrityOwnProfileActivity from a Dagger provider. The create
 * method wraps the provider, and injectMembers pulls one presenter per call and assigns it through
 * the static setter.
 */
package me.parlor.presentation.ui.screens.profile.own;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CelebrityOwnProfileActivity_MembersInjector implements MembersInjector<CelebrityOwnProfileActivity> {
  private final Provider<CelebrityOwnProfilePresenter<OwnCelebrityProfileView>> mBaseProfilePresenterProvider;

  public CelebrityOwnProfileActivity_MembersInjector(Provider<CelebrityOwnProfilePresenter<OwnCelebrityProfileView>> mBaseProfilePresenterProvider) {
    this.mBaseProfilePresenterProvider = mBaseProfilePresenterProvider;
  }

  public static MembersInjector<CelebrityOwnProfileActivity> create(Provider<CelebrityOwnProfilePresenter<OwnCelebrityProfileView>> mBaseProfilePresenterProvider) {
    return new CelebrityOwnProfileActivity_MembersInjector(mBaseProfilePresenterProvider);
  }

  @Override
  public void injectMembers(CelebrityOwnProfileActivity instance) {
    // Called from the activity's inject method before onCreate attaches the view, so the field is
    // set by then.
    injectMBaseProfilePresenter(instance, mBaseProfilePresenterProvider.get());
  }

  public static void injectMBaseProfilePresenter(CelebrityOwnProfileActivity instance,
      CelebrityOwnProfilePresenter<OwnCelebrityProfileView> mBaseProfilePresenter) {
    instance.mBaseProfilePresenter = mBaseProfilePresenter;
  }
}
