/*
 * Supplies ParseConfigManager objects to Dagger; the factory has no dependencies, so one shared
 * factory serves every caller.
 */
package me.parlor.repositoriy.parse;

import dagger.internal.Factory;

public final class ParseConfigManager_Factory implements Factory<ParseConfigManager> {
  @Override
  public ParseConfigManager get() {
    return newInstance();
  }

  public static ParseConfigManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParseConfigManager newInstance() {
    return new ParseConfigManager();
  }

  /**
   * The holder loads only when create is first used, and class loading makes that one creation
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final ParseConfigManager_Factory INSTANCE = new ParseConfigManager_Factory();
  }
}
