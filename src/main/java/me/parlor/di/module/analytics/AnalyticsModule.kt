/*
 * Binds AnalyticsService to AnalyticsRepo as a singleton. Through includes, it also pulls the
 * tracker and provider bindings into any component that lists this module, as AppComponent does.
 */
package me.parlor.di.module.analytics

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import me.parlor.analytics.domain.repository.AnalyticsRepo
import me.parlor.analytics.domain.service.AnalyticsService

@Module(includes = [AnalyticsTrackersModule::class])
interface AnalyticsModule {

    @Binds
    @Singleton
    fun provideAnalyticsService(service: AnalyticsRepo): AnalyticsService
}
