/*
 * Dagger factory for UserScopeRep. Each get() returns a new instance, while create() returns the
 * single factory kept in the holder.
 */
package me.parlor.domain.components.user.scope;

import dagger.internal.Factory;

public final class UserScopeRep_Factory implements Factory<UserScopeRep> {
  @Override
  public UserScopeRep get() {
    return newInstance();
  }

  public static UserScopeRep_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserScopeRep newInstance() {
    return new UserScopeRep();
  }

  /**
   * The holder class defers building the shared factory until the first create() call.
   */
  private static final class InstanceHolder {
    private static final UserScopeRep_Factory INSTANCE = new UserScopeRep_Factory();
  }
}
