/*
 * Dagger factory that builds a FlutterManager from a provided Context. A new instance is created
 * on every get() call.
 */
package me.parlor.domain.components.flutter.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FlutterManager_Factory implements Factory<FlutterManager> {
  private final Provider<Context> contextProvider;

  public FlutterManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FlutterManager get() {
    // The Context is fetched from its provider on each call.
    return newInstance(contextProvider.get());
  }

  public static FlutterManager_Factory create(Provider<Context> contextProvider) {
    return new FlutterManager_Factory(contextProvider);
  }

  public static FlutterManager newInstance(Context context) {
    return new FlutterManager(context);
  }
}
