/*
 * Dagger factory for CurrentUserManager. Each get() call builds a new manager through
 * newInstance(), and create() hands out one shared factory instance.
 */
package me.parlor.domain.components.user.current;

import dagger.internal.Factory;

public final class CurrentUserManager_Factory implements Factory<CurrentUserManager> {
  @Override
  public CurrentUserManager get() {
    return newInstance();
  }

  public static CurrentUserManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentUserManager newInstance() {
    return new CurrentUserManager();
  }

  /**
   * The JVM initializes INSTANCE only when create() first touches this holder, and it does so
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final CurrentUserManager_Factory INSTANCE = new CurrentUserManager_Factory();
  }
}
