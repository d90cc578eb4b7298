/*
 * Dagger factory for TopicsViewModel with no dependencies beyond ViewModelModule. get calls the
 * module's topics method and refuses a null view model.
 */
package me.parlor.di.module.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.parlor.presentation.ui.screens.topics.TopicsViewModel;

public final class ViewModelModule_TopicsFactory implements Factory<TopicsViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_TopicsFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public TopicsViewModel get() {
    return topics(module);
  }

  public static ViewModelModule_TopicsFactory create(ViewModelModule module) {
    return new ViewModelModule_TopicsFactory(module);
  }

  /**
   * Static so the module method can be called without a factory instance; a null result throws
   * with the fixed message.
   */
  public static TopicsViewModel topics(ViewModelModule instance) {
    return Preconditions.checkNotNull(
        instance.topics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
