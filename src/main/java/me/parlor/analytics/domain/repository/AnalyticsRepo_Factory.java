/*
 * Assembles an AnalyticsRepo from eight screen-specific trackers plus a set of AnalyticsProvider
 * objects. The factory holds one Provider per dependency; get() resolves all nine and passes them
 * positionally to newInstance, which calls the AnalyticsRepo constructor. create() and the public
 * constructor take the providers in the same order the constructor parameters use, so that order
 * has to be kept in step with AnalyticsRepo whenever a tracker is added or removed.
 */
package me.parlor.analytics.domain.repository;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import me.parlor.analytics.data.tracker.CallAnalyticsTracker;
import me.parlor.analytics.data.tracker.ChatAnalyticsTracker;
import me.parlor.analytics.data.tracker.FriendsAnalyticsTracker;
import me.parlor.analytics.data.tracker.HistoryAnalyticsTracker;
import me.parlor.analytics.data.tracker.HomePageAnalyticsTracker;
import me.parlor.analytics.data.tracker.OnboardingAnalyticsTracker;
import me.parlor.analytics.data.tracker.PremiumAnalyticsTracker;
import me.parlor.analytics.data.tracker.ProfileAnalyticsTracker;
import me.parlor.analytics.domain.provider.AnalyticsProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsRepo_Factory implements Factory<AnalyticsRepo> {
  // Each tracker field holds a Provider, not the tracker itself, so no tracker is built until
  // get() runs.
  private final Provider<CallAnalyticsTracker> callAnalyticsProvider;

  private final Provider<ChatAnalyticsTracker> chatAnalyticsProvider;

  private final Provider<FriendsAnalyticsTracker> friendsAnalyticsProvider;

  private final Provider<HistoryAnalyticsTracker> historyAnalyticsProvider;

  private final Provider<HomePageAnalyticsTracker> homePageAnalyticsProvider;

  private final Provider<OnboardingAnalyticsTracker> onboardingAnalyticsProvider;

  private final Provider<PremiumAnalyticsTracker> premiumAnalyticsProvider;

  private final Provider<ProfileAnalyticsTracker> profileAnalyticsProvider;

  // Supplies the whole set of AnalyticsProvider objects as one value; the repo receives the set as
  // the provider returns it, and this factory neither checks for emptiness nor filters duplicates.
  private final Provider<Set<AnalyticsProvider>> providersProvider;

  // Stores the nine providers in parameter order; nothing is resolved here, so building the
  // factory has no side effects on the dependencies.
  public AnalyticsRepo_Factory(Provider<CallAnalyticsTracker> callAnalyticsProvider,
      Provider<ChatAnalyticsTracker> chatAnalyticsProvider,
      Provider<FriendsAnalyticsTracker> friendsAnalyticsProvider,
      Provider<HistoryAnalyticsTracker> historyAnalyticsProvider,
      Provider<HomePageAnalyticsTracker> homePageAnalyticsProvider,
      Provider<OnboardingAnalyticsTracker> onboardingAnalyticsProvider,
      Provider<PremiumAnalyticsTracker> premiumAnalyticsProvider,
      Provider<ProfileAnalyticsTracker> profileAnalyticsProvider,
      Provider<Set<AnalyticsProvider>> providersProvider) {
    this.callAnalyticsProvider = callAnalyticsProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.friendsAnalyticsProvider = friendsAnalyticsProvider;
    this.historyAnalyticsProvider = historyAnalyticsProvider;
    this.homePageAnalyticsProvider = homePageAnalyticsProvider;
    this.onboardingAnalyticsProvider = onboardingAnalyticsProvider;
    this.premiumAnalyticsProvider = premiumAnalyticsProvider;
    this.profileAnalyticsProvider = profileAnalyticsProvider;
    this.providersProvider = providersProvider;
  }

  @Override
  public AnalyticsRepo get() {
    // Resolves the providers left to right, from call to profile and then the provider set, so any
    // side effects of those providers happen in that order, and every call builds a new repo.
    return newInstance(callAnalyticsProvider.get(), chatAnalyticsProvider.get(), friendsAnalyticsProvider.get(), historyAnalyticsProvider.get(), homePageAnalyticsProvider.get(), onboardingAnalyticsProvider.get(), premiumAnalyticsProvider.get(), profileAnalyticsProvider.get(), providersProvider.get());
  }

  // Static helper matching the constructor's parameter list one to one.
  public static AnalyticsRepo_Factory create(Provider<CallAnalyticsTracker> callAnalyticsProvider,
      Provider<ChatAnalyticsTracker> chatAnalyticsProvider,
      Provider<FriendsAnalyticsTracker> friendsAnalyticsProvider,
      Provider<HistoryAnalyticsTracker> historyAnalyticsProvider,
      Provider<HomePageAnalyticsTracker> homePageAnalyticsProvider,
      Provider<OnboardingAnalyticsTracker> onboardingAnalyticsProvider,
      Provider<PremiumAnalyticsTracker> premiumAnalyticsProvider,
      Provider<ProfileAnalyticsTracker> profileAnalyticsProvider,
      Provider<Set<AnalyticsProvider>> providersProvider) {
    return new AnalyticsRepo_Factory(callAnalyticsProvider, chatAnalyticsProvider, friendsAnalyticsProvider, historyAnalyticsProvider, homePageAnalyticsProvider, onboardingAnalyticsProvider, premiumAnalyticsProvider, profileAnalyticsProvider, providersProvider);
  }

  // Because the eight tracker types all differ, passing them in the wrong position fails to
  // compile rather than silently swapping trackers.
  public static AnalyticsRepo newInstance(CallAnalyticsTracker call,
      ChatAnalyticsTracker chat, FriendsAnalyticsTracker friends,
      HistoryAnalyticsTracker history, HomePageAnalyticsTracker homePage,
      OnboardingAnalyticsTracker onboarding, PremiumAnalyticsTracker premium,
      ProfileAnalyticsTracker profile, Set<AnalyticsProvider> providers) {
    return new AnalyticsRepo(call, chat, friends, history, homePage, onboarding, premium, profile, providers);
  }
}
