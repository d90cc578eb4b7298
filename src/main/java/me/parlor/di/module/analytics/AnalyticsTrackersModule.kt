/*
 * Maps eight analytics tracker interfaces to their implementations, one @Binds per pair. All of
 * them are @Singleton, so each interface yields one cached tracker per AppComponent. The module
 * also includes AnalyticProvidersModule, so the provider set travels with it wherever it is
 * installed.
 */
package me.parlor.di.module.analytics

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import me.parlor.analytics.data.tracker.CallAnalyticsTracker
import me.parlor.analytics.data.tracker.CallTracker
import me.parlor.analytics.data.tracker.ChatAnalyticsTracker
import me.parlor.analytics.data.tracker.ChatTracker
import me.parlor.analytics.data.tracker.FriendsAnalyticsTracker
import me.parlor.analytics.data.tracker.FriendsTracker
import me.parlor.analytics.data.tracker.HistoryAnalyticsTracker
import me.parlor.analytics.data.tracker.HistoryTracker
import me.parlor.analytics.data.tracker.HomePageAnalyticsTracker
import me.parlor.analytics.data.tracker.HomePageTracker
import me.parlor.analytics.data.tracker.OnboardingAnalyticsTracker
import me.parlor.analytics.data.tracker.OnboardingTracker
import me.parlor.analytics.data.tracker.PremiumAnalyticsTracker
import me.parlor.analytics.data.tracker.PremiumTracker
import me.parlor.analytics.data.tracker.ProfileAnalyticsTracker
import me.parlor.analytics.data.tracker.ProfileTracker

@Module(includes = [AnalyticProvidersModule::class])
interface AnalyticsTrackersModule {

    @Binds
    @Singleton
    fun provideFriendsAnalytics(tracker: FriendsTracker): FriendsAnalyticsTracker

    /**
     * Caching applies to the ChatAnalyticsTracker key. Code that injects ChatTracker directly
     * shares this object only if ChatTracker is scoped itself.
     */
    @Binds
    @Singleton
    fun provideChatAnalytics(tracker: ChatTracker): ChatAnalyticsTracker

    @Binds
    @Singleton
    fun provideHistoryAnalytics(tracker: HistoryTracker): HistoryAnalyticsTracker

    @Binds
    @Singleton
    fun provideHomePageAnalytics(tracker: HomePageTracker): HomePageAnalyticsTracker

    @Binds
    @Singleton
    fun provideCallAnalytics(tracker: CallTracker): CallAnalyticsTracker

    @Binds
    @Singleton
    fun provideProfileAnalytics(tracker: ProfileTracker): ProfileAnalyticsTracker

    @Binds
    @Singleton
    fun provideOnboardingAnalytics(tracker: OnboardingTracker): OnboardingAnalyticsTracker

    /**
     * Adding a tracker means adding one more pair like this one. A second binding for the same
     * interface anywhere in the graph fails compilation as a duplicate binding.
     */
    @Binds
    @Singleton
    fun providePremiumAnalytics(tracker: PremiumTracker): PremiumAnalyticsTracker
}
