/*
 * Supplies DeeplinkManagerImpl instances for Dagger; the implementation takes no dependencies, so
 * get() constructs a new one on each call.
 */
package me.parlor.domain.components.deeplink;

import dagger.internal.Factory;

public final class DeeplinkManagerImpl_Factory implements Factory<DeeplinkManagerImpl> {
  @Override
  public DeeplinkManagerImpl get() {
    return newInstance();
  }

  public static DeeplinkManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeeplinkManagerImpl newInstance() {
    return new DeeplinkManagerImpl();
  }

  /**
   * The holder class defers creating the one shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DeeplinkManagerImpl_Factory INSTANCE = new DeeplinkManagerImpl_Factory();
  }
}
