/*
 * Builds EditProfileNamePresenter instances for Dagger from three providers: the user interactor,
 * the API manager and the current-user manager. The create method only wraps the providers. Each
 * get call pulls a value from every provider and passes it to newInstance, which calls the
 * presenter constructor.
 */
package me.parlor.presentation.ui.screens.profile.edit_profile_name;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.repositoriy.api.IApiManager;

public final class EditProfileNamePresenter_Factory implements Factory<EditProfileNamePresenter> {
  private final Provider<IUserInteractor> parlorUserManagerProvider;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<ICurrentUserManager> currentParlorUserProvider;

  public EditProfileNamePresenter_Factory(Provider<IUserInteractor> parlorUserManagerProvider,
      Provider<IApiManager> apiManagerProvider,
      Provider<ICurrentUserManager> currentParlorUserProvider) {
    this.parlorUserManagerProvider = parlorUserManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.currentParlorUserProvider = currentParlorUserProvider;
  }

  @Override
  public EditProfileNamePresenter get() {
    // Provider values are passed in constructor order: user interactor, API manager, current-user
    // manager. Reordering the constructor parameters means changing this call to match.
    return newInstance(parlorUserManagerProvider.get(), apiManagerProvider.get(), currentParlorUserProvider.get());
  }

  public static EditProfileNamePresenter_Factory create(
      Provider<IUserInteractor> parlorUserManagerProvider,
      Provider<IApiManager> apiManagerProvider,
      Provider<ICurrentUserManager> currentParlorUserProvider) {
    return new EditProfileNamePresenter_Factory(parlorUserManagerProvider, apiManagerProvider, currentParlorUserProvider);
  }

  /**
   * Builds a presenter from values already in hand, bypassing the providers.
   */
  public static EditProfileNamePresenter newInstance(IUserInteractor parlorUserManager,
      IApiManager apiManager, ICurrentUserManager currentParlorUser) {
    return new EditProfileNamePresenter(parlorUserManager, apiManager, currentParlorUser);
  }
}
