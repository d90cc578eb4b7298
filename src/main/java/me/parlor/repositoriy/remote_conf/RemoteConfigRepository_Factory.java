/*
 * Supplies RemoteConfigRepository objects for Dagger; the repository takes no dependencies, so one
 * shared factory instance serves all callers while each get() builds a new repository.
 */
package me.parlor.repositoriy.remote_conf;

import dagger.internal.Factory;

public final class RemoteConfigRepository_Factory implements Factory<RemoteConfigRepository> {
  @Override
  public RemoteConfigRepository get() {
    return newInstance();
  }

  public static RemoteConfigRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigRepository newInstance() {
    return new RemoteConfigRepository();
  }

  /**
   * The holder class creates the single factory when create() first touches it, using JVM class
   * initialization for one-time setup.
   */
  private static final class InstanceHolder {
    private static final RemoteConfigRepository_Factory INSTANCE = new RemoteConfigRepository_Factory();
  }
}
