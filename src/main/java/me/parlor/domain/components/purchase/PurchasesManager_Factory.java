/*
 * Provider for PurchasesManager that hands out one shared factory instance and builds a new
 * manager on every get call.
 */
package me.parlor.domain.components.purchase;

import dagger.internal.Factory;

public final class PurchasesManager_Factory implements Factory<PurchasesManager> {
  @Override
  public PurchasesManager get() {
    return newInstance();
  }

  public static PurchasesManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchasesManager newInstance() {
    return new PurchasesManager();
  }

  /**
   * The holder class delays creating the shared factory until create is first called, and JVM
   * class initialisation makes that happen once.
   */
  private static final class InstanceHolder {
    private static final PurchasesManager_Factory INSTANCE = new PurchasesManager_Factory();
  }
}
