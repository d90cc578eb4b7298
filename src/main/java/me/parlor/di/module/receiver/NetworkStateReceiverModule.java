/*
 * Binds INetworkStateReceiver to a new NetworkStateReceiver, created once for each component
 * because of @Singleton.
 */
package me.parlor.di.module.receiver;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import me.parlor.presentation.receiver.INetworkStateReceiver;
import me.parlor.presentation.receiver.NetworkStateReceiver;

@Module
public class NetworkStateReceiverModule {

    @Provides
    @Singleton
    public INetworkStateReceiver provideNetworkStateReceiver() {
        return new NetworkStateReceiver();
    }
}
