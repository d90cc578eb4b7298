/*
 * Aliases four service interfaces to their implementations as @Singleton @Binds, so within one
 * AppComponent each interface resolves to a single cached instance. AppComponent exposes
 * PurchaseService and UserScope directly, while RemoteConfigService and AuthenticationService are
 * reachable only by injection. Dagger must be able to build each implementation, or the graph
 * fails to compile.
 */
package me.parlor.di.module

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import me.parlor.domain.components.auth.AuthenticationService
import me.parlor.domain.components.auth.AuthenticationServiceImpl
import me.parlor.domain.components.user.scope.UserScope
import me.parlor.domain.components.user.scope.UserScopeRep
import me.parlor.repositoriy.purchase.PurchaseRepository
import me.parlor.repositoriy.purchase.PurchaseService
import me.parlor.repositoriy.remote_conf.RemoteConfigRepository
import me.parlor.repositoriy.remote_conf.RemoteConfigService

@Module
interface ServiceModule {

    @Binds
    @Singleton
    fun provideRemoteConfigService(service: RemoteConfigRepository): RemoteConfigService

    @Binds
    @Singleton
    fun providePurchaseService(service: PurchaseRepository): PurchaseService

    @Binds
    @Singleton
    fun provideAuthService(service: AuthenticationServiceImpl): AuthenticationService

    @Binds
    @Singleton
    fun provideUserScopeService(service: UserScopeRep): UserScope
}
