/*
 * Dagger factory for the root DatabaseReference from FirebaseModule.provideRootData. It has no
 * dependencies and null-checks the result.
 */
package me.parlor.di.module.firebase;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideRootDataFactory implements Factory<DatabaseReference> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideRootDataFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public DatabaseReference get() {
    // This resolves the reference through FirebaseDatabase.getInstance(), so the module's startup
    // listener should initialize Firebase first.
    return provideRootData(module);
  }

  public static FirebaseModule_ProvideRootDataFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideRootDataFactory(module);
  }

  public static DatabaseReference provideRootData(FirebaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRootData());
  }
}
