/*
 * Provides one DeeplinkManagerImpl, built with no arguments, as the component-wide DeeplinkManager
 * singleton.
 */
package me.parlor.di.module.deeplink

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import me.parlor.domain.components.deeplink.DeeplinkManager
import me.parlor.domain.components.deeplink.DeeplinkManagerImpl

@Module
class DeeplinkModule {

    @Provides
    @Singleton
    fun provideDeeplinkManager() : DeeplinkManager = DeeplinkManagerImpl()
}
