/*
 * Dagger factory that obtains the Firebase startup listener from FirebaseModule. Both get() and
 * the static helper end in provideFirebaseListener, and a null result is rejected.
 */
package me.parlor.di.module.firebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.parlor.di.module.application.IApplicationListener;

public final class FirebaseModule_ProvideFirebaseListenerFactory implements Factory<IApplicationListener> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebaseListenerFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public IApplicationListener get() {
    // The module method is @Singleton, but the factory does not cache. Sharing one listener relies
    // on the component's scoping.
    return provideFirebaseListener(module);
  }

  public static FirebaseModule_ProvideFirebaseListenerFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFirebaseListenerFactory(module);
  }

  public static IApplicationListener provideFirebaseListener(FirebaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseListener());
  }
}
