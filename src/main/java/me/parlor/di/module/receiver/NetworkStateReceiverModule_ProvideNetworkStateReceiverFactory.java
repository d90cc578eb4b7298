/*
 * Supplies INetworkStateReceiver through NetworkStateReceiverModule.provideNetworkStateReceiver.
 * get calls the module each time, so a single instance depends on the caching around this factory.
 */
package me.parlor.di.module.receiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.parlor.presentation.receiver.INetworkStateReceiver;

public final class NetworkStateReceiverModule_ProvideNetworkStateReceiverFactory implements Factory<INetworkStateReceiver> {
  private final NetworkStateReceiverModule module;

  public NetworkStateReceiverModule_ProvideNetworkStateReceiverFactory(
      NetworkStateReceiverModule module) {
    this.module = module;
  }

  @Override
  public INetworkStateReceiver get() {
    // Delegates to the static helper, so both paths apply the same null check.
    return provideNetworkStateReceiver(module);
  }

  public static NetworkStateReceiverModule_ProvideNetworkStateReceiverFactory create(
      NetworkStateReceiverModule module) {
    return new NetworkStateReceiverModule_ProvideNetworkStateReceiverFactory(module);
  }

  public static INetworkStateReceiver provideNetworkStateReceiver(
      NetworkStateReceiverModule instance) {
    // A null return from the module ends in a NullPointerException instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStateReceiver());
  }
}
