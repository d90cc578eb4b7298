package me.parlor.di.module.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link Gson} instances that are created by a {@link Module} and therefore
 * cannot use an {@code @Inject} constructor.
 */
public final class OkHttpModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * The module instance is held for the factory's lifetime and is the only source of Gson here.
   */
  private final OkHttpModule module;

  public OkHttpModule_ProvideGsonFactory(OkHttpModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // This factory does not cache, so each call asks the module for a new Gson.
    return provideGson(module);
  }

  public static OkHttpModule_ProvideGsonFactory create(OkHttpModule module) {
    return new OkHttpModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(OkHttpModule instance) {
    // A null from provideGson throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
