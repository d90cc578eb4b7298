/*
 * Supplies CashManager objects for injection. Each get() call takes a fresh Context from the
 * provider and builds a new CashManager, so each call also builds a new database object;
 * newInstance does the same without a provider.
 */
package me.parlor.repositoriy.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashManager_Factory implements Factory<CashManager> {
  private final Provider<Context> contextProvider;

  public CashManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CashManager get() {
    return newInstance(contextProvider.get());
  }

  public static CashManager_Factory create(Provider<Context> contextProvider) {
    return new CashManager_Factory(contextProvider);
  }

  public static CashManager newInstance(Context context) {
    return new CashManager(context);
  }
}
