package me.parlor.di.module.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.parlor.di.module.application.IApplicationListener;

/**
 * A {@link Factory} for {@link IApplicationListener} instances that are created by a {@link Module} and therefore
 * cannot use an {@code @Inject} constructor.
 */
public final class OkHttpModule_ProvideOkHttpModuleListenerFactory implements Factory<IApplicationListener> {
  private final OkHttpModule module;

  public OkHttpModule_ProvideOkHttpModuleListenerFactory(OkHttpModule module) {
    this.module = module;
  }

  @Override
  public IApplicationListener get() {
    // Each call asks the module again, so this factory holds no listener of its own.
    return provideOkHttpModuleListener(module);
  }

  public static OkHttpModule_ProvideOkHttpModuleListenerFactory create(OkHttpModule module) {
    return new OkHttpModule_ProvideOkHttpModuleListenerFactory(module);
  }

  public static IApplicationListener provideOkHttpModuleListener(OkHttpModule instance) {
    // A null from the module throws NullPointerException here. A null therefore never enters the
    // listener set through this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpModuleListener());
  }
}
