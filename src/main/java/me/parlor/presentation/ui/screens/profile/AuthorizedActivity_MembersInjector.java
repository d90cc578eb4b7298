/*
 * Fills the nine injected fields of an AuthorizedActivity from nine providers. injectMembers asks
 * each provider for a value once per call and assigns it through a matching static setter, in the
 * same order as the fields. The static setters write the package-visible fields directly, so a
 * caller that already holds a value can set one field without a provider. onCreate uses the deep
 * link manager, purchase service and both view-model factories, so injection must finish before
 * onCreate runs.
 */
package me.parlor.presentation.ui.screens.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.components.deeplink.DeeplinkManager;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.domain.model.ViewModelFactory;
import me.parlor.presentation.ui.widget.purchase.HasPremiumViewModel;
import me.parlor.repositoriy.api.IApiManager;
import me.parlor.repositoriy.parse.IUsersRelationController;
import me.parlor.repositoriy.purchase.PurchaseService;
import me.parlor.ui.ads.AdsViewModel;
import me.parlor.ui.ads.MobileAdsConsentManager;
import me.parlor.util.logs.AdEventsLog;

public final class AuthorizedActivity_MembersInjector implements MembersInjector<AuthorizedActivity> {
  private final Provider<MobileAdsConsentManager> mobileAdsConsentManagerProvider;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<IUsersRelationController> usersRelationControllerProvider;

  private final Provider<IUserInteractor> userInteractorProvider;

  private final Provider<AdEventsLog> adEventsLogProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<PurchaseService> purchaseServiceProvider;

  private final Provider<ViewModelFactory<HasPremiumViewModel>> hasPremiumVmFactoryProvider;

  private final Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public AuthorizedActivity_MembersInjector(
      Provider<MobileAdsConsentManager> mobileAdsConsentManagerProvider,
      Provider<IApiManager> apiManagerProvider,
      Provider<IUsersRelationController> usersRelationControllerProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<AdEventsLog> adEventsLogProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<ViewModelFactory<HasPremiumViewModel>> hasPremiumVmFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider) {
    this.mobileAdsConsentManagerProvider = mobileAdsConsentManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.usersRelationControllerProvider = usersRelationControllerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.adEventsLogProvider = adEventsLogProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.hasPremiumVmFactoryProvider = hasPremiumVmFactoryProvider;
    this.adsVmFactoryProvider = adsVmFactoryProvider;
  }

  /**
   * Static alternative to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<AuthorizedActivity> create(
      Provider<MobileAdsConsentManager> mobileAdsConsentManagerProvider,
      Provider<IApiManager> apiManagerProvider,
      Provider<IUsersRelationController> usersRelationControllerProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<AdEventsLog> adEventsLogProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<ViewModelFactory<HasPremiumViewModel>> hasPremiumVmFactoryProvider,
      Provider<ViewModelFactory<AdsViewModel>> adsVmFactoryProvider) {
    return new AuthorizedActivity_MembersInjector(mobileAdsConsentManagerProvider, apiManagerProvider, usersRelationControllerProvider, userInteractorProvider, adEventsLogProvider, deeplinkManagerProvider, purchaseServiceProvider, hasPremiumVmFactoryProvider, adsVmFactoryProvider);
  }

  /**
   * Each call resolves every provider again, so injecting twice may assign different instances,
   * depending on the bindings.
   */
  @Override
  public void injectMembers(AuthorizedActivity instance) {
    injectMobileAdsConsentManager(instance, mobileAdsConsentManagerProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
    injectUsersRelationController(instance, usersRelationControllerProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectAdEventsLog(instance, adEventsLogProvider.get());
    injectDeeplinkManager(instance, deeplinkManagerProvider.get());
    injectPurchaseService(instance, purchaseServiceProvider.get());
    injectHasPremiumVmFactory(instance, hasPremiumVmFactoryProvider.get());
    injectAdsVmFactory(instance, adsVmFactoryProvider.get());
  }

  /**
   * Used later for gathering consent, checking whether ads may be requested and building the
   * app-open ad.
   */
  public static void injectMobileAdsConsentManager(AuthorizedActivity instance,
      MobileAdsConsentManager mobileAdsConsentManager) {
    instance.mobileAdsConsentManager = mobileAdsConsentManager;
  }

  /**
   * Used to fetch a profile by the key taken from a deep link.
   */
  public static void injectApiManager(AuthorizedActivity instance, IApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectUsersRelationController(AuthorizedActivity instance,
      IUsersRelationController usersRelationController) {
    instance.usersRelationController = usersRelationController;
  }

  /**
   * Supplies the current user id, both for the profile lookup and for the own-profile check.
   */
  public static void injectUserInteractor(AuthorizedActivity instance,
      IUserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectAdEventsLog(AuthorizedActivity instance, AdEventsLog adEventsLog) {
    instance.adEventsLog = adEventsLog;
  }

  /**
   * Receives both the launch intent and intents delivered to a running activity.
   */
  public static void injectDeeplinkManager(AuthorizedActivity instance,
      DeeplinkManager deeplinkManager) {
    instance.deeplinkManager = deeplinkManager;
  }

  /**
   * Connected in every onCreate of the activity.
   */
  public static void injectPurchaseService(AuthorizedActivity instance,
      PurchaseService purchaseService) {
    instance.purchaseService = purchaseService;
  }

  /**
   * Used with ViewModelProvider, so a retained view model is reused instead of being rebuilt by
   * this factory.
   */
  public static void injectHasPremiumVmFactory(AuthorizedActivity instance,
      ViewModelFactory<HasPremiumViewModel> hasPremiumVmFactory) {
    instance.hasPremiumVmFactory = hasPremiumVmFactory;
  }

  /**
   * Also used through ViewModelProvider; the resulting view model loads ad slots and app-open ad
   * slots.
   */
  public static void injectAdsVmFactory(AuthorizedActivity instance,
      ViewModelFactory<AdsViewModel> adsVmFactory) {
    instance.adsVmFactory = adsVmFactory;
  }
}
