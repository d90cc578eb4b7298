/*
 * Dagger factory for AdsStorage, which needs no dependencies. create hands out one shared factory,
 * while get and newInstance build a new AdsStorage on every call.
 */
package me.parlor.data.storage;

import dagger.internal.Factory;

public final class AdsStorage_Factory implements Factory<AdsStorage> {
  @Override
  public AdsStorage get() {
    return newInstance();
  }

  public static AdsStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdsStorage newInstance() {
    return new AdsStorage();
  }

  /**
   * The nested holder class is initialised on first access, so the single factory instance is
   * created lazily.
   */
  private static final class InstanceHolder {
    private static final AdsStorage_Factory INSTANCE = new AdsStorage_Factory();
  }
}
