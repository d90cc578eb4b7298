/*
 * Adds AmplitudeProvider as one element of the Set<AnalyticsProvider> multibinding. This module
 * reaches AppComponent only because AnalyticsTrackersModule includes it.
 */
package me.parlor.di.module.analytics

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

import me.parlor.analytics.domain.provider.AmplitudeProvider
import me.parlor.analytics.domain.provider.AnalyticsProvider

@Module
interface AnalyticProvidersModule {

    /**
     * This binding has no scope, so whether the set reuses a single AmplitudeProvider depends on
     * that class's own scope.
     */
    @Binds
    @IntoSet
    fun provideAmplitudeProvider(provider: AmplitudeProvider): AnalyticsProvider
}
