/*
 * Produces ChatTracker objects for Dagger from a Provider of AnalyticsProvider sets, kept in the
 * single final field.
 */
package me.parlor.analytics.data.tracker;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import me.parlor.analytics.domain.provider.AnalyticsProvider;

public final class ChatTracker_Factory implements Factory<ChatTracker> {
  private final Provider<Set<AnalyticsProvider>> providersProvider;

  public ChatTracker_Factory(Provider<Set<AnalyticsProvider>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public ChatTracker get() {
    // Each call pulls the current set from the provider and constructs a separate ChatTracker from
    // it.
    return newInstance(providersProvider.get());
  }

  public static ChatTracker_Factory create(
      Provider<Set<AnalyticsProvider>> providersProvider) {
    return new ChatTracker_Factory(providersProvider);
  }

  public static ChatTracker newInstance(Set<AnalyticsProvider> providers) {
    return new ChatTracker(providers);
  }
}
