/*
 * Sets the two injected fields of a SplashPresenter, the purchase service and the chats use case,
 * on an instance that already exists. injectMembers pulls from both providers; the static inject
 * methods are also called by SplashPresenter_Factory right after construction.
 */
package me.parlor.presentation.ui.screens.profile.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.usecase.ChatsUseCase;
import me.parlor.repositoriy.purchase.PurchaseService;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<PurchaseService> purchaseServiceProvider;

  private final Provider<ChatsUseCase> useCaseProvider;

  public SplashPresenter_MembersInjector(Provider<PurchaseService> purchaseServiceProvider,
      Provider<ChatsUseCase> useCaseProvider) {
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<PurchaseService> purchaseServiceProvider, Provider<ChatsUseCase> useCaseProvider) {
    return new SplashPresenter_MembersInjector(purchaseServiceProvider, useCaseProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    injectPurchaseService(instance, purchaseServiceProvider.get());
    injectUseCase(instance, useCaseProvider.get());
  }

  /**
   * Plain field assignment from this package, so the target field must stay accessible here.
   */
  public static void injectPurchaseService(SplashPresenter instance,
      PurchaseService purchaseService) {
    instance.purchaseService = purchaseService;
  }

  /**
   * Replaces any value already held in the field.
   */
  public static void injectUseCase(SplashPresenter instance, ChatsUseCase useCase) {
    instance.useCase = useCase;
  }
}
