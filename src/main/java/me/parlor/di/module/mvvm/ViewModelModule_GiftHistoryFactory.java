/*
 * Dagger factory for GiftHistoryViewModel that needs nothing but ViewModelModule itself. get
 * delegates to the module's giftHistory method and rejects a null result.
 */
package me.parlor.di.module.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.parlor.presentation.ui.screens.history.gift.GiftHistoryViewModel;

public final class ViewModelModule_GiftHistoryFactory
    implements Factory<GiftHistoryViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_GiftHistoryFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public GiftHistoryViewModel get() {
    return giftHistory(module);
  }

  public static ViewModelModule_GiftHistoryFactory create(
      ViewModelModule module) {
    return new ViewModelModule_GiftHistoryFactory(module);
  }

  /**
   * Static entry point that lets callers run the module method without building a factory; it
   * throws if the module returns null.
   */
  public static GiftHistoryViewModel giftHistory(ViewModelModule instance) {
    return Preconditions.checkNotNull(
        instance.giftHistory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
