/*
 * Binds each domain repository interface to the storage class that implements it, as @Binds
 * aliases that Dagger resolves at compile time. The @Singleton scope caches the interface binding,
 * so every request for one of these repositories within an AppComponent receives the same
 * instance.
 */
package me.parlor.di.module

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import me.parlor.data.storage.AdsStorage
import me.parlor.data.storage.TopicRoomsStorage
import me.parlor.data.storage.UserStorage
import me.parlor.domain.repository.AdsRepository
import me.parlor.domain.repository.TopicRoomsRepository
import me.parlor.domain.repository.UserRepository

@Module
interface RepositoriesModule {

    /**
     * The scope sits on the alias. Injecting AdsStorage directly yields that same cached object
     * only if AdsStorage carries a scope of its own.
     */
    @Binds
    @Singleton
    fun provideAdsRepository(storage: AdsStorage): AdsRepository

    @Binds
    @Singleton
    fun provideTopicRoomsRepository(storage: TopicRoomsStorage): TopicRoomsRepository

    @Binds
    @Singleton
    fun provideUserRepository(storage: UserStorage): UserRepository
}
