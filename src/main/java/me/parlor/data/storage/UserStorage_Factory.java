/*
 * Dagger factory for UserStorage, which needs no dependencies. create returns one lazily built
 * shared factory, and get or newInstance makes a new UserStorage each time.
 */
package me.parlor.data.storage;

import dagger.internal.Factory;

public final class UserStorage_Factory implements Factory<UserStorage> {
  @Override
  public UserStorage get() {
    return newInstance();
  }

  public static UserStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserStorage newInstance() {
    return new UserStorage();
  }

  private static final class InstanceHolder {
    private static final UserStorage_Factory INSTANCE = new UserStorage_Factory();
  }
}
