/*
 * Supplies NativeNormalAdAdapter instances, which need no dependencies, so create hands out one
 * shared factory and every get builds a new adapter.
 */
package me.parlor.ui.ads;

import dagger.internal.Factory;

public final class NativeNormalAdAdapter_Factory implements Factory<NativeNormalAdAdapter> {
  @Override
  public NativeNormalAdAdapter get() {
    return newInstance();
  }

  public static NativeNormalAdAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NativeNormalAdAdapter newInstance() {
    return new NativeNormalAdAdapter();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE, and the JVM runs that
   * initialisation once, so all callers share one stateless factory.
   */
  private static final class InstanceHolder {
    private static final NativeNormalAdAdapter_Factory INSTANCE = new NativeNormalAdAdapter_Factory();
  }
}
