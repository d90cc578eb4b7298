/*
 * Builds one MobileAdsConsentManager per AppComponent from the Context passed to the Builder's
 * setContext.
 */
package me.parlor.di.module.ads

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import me.parlor.ui.ads.MobileAdsConsentManager

@Module
class MobileAdsConsentModule {

    @Provides
    @Singleton
    fun provideMobileAdsConsentManager(context: Context): MobileAdsConsentManager {
        return MobileAdsConsentManager(context)
    }
}
