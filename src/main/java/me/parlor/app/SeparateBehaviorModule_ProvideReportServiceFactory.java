/*
 * Dagger factory for the IReportIterator binding, which needs two dependencies. It stores the
 * module along with providers for Context and IFirebaseDatabaseManager. get() resolves both and
 * hands them to the static provideReportService, which calls the module method of the same name
 * and null-checks what it returns.
 */
package me.parlor.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.domain.interactors.reports.IReportIterator;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeparateBehaviorModule_ProvideReportServiceFactory implements Factory<IReportIterator> {
  private final SeparateBehaviorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IFirebaseDatabaseManager> firebaseDatabaseManagerProvider;

  public SeparateBehaviorModule_ProvideReportServiceFactory(SeparateBehaviorModule module,
      Provider<Context> contextProvider,
      Provider<IFirebaseDatabaseManager> firebaseDatabaseManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firebaseDatabaseManagerProvider = firebaseDatabaseManagerProvider;
  }

  @Override
  public IReportIterator get() {
    // The Context provider is resolved before the Firebase manager provider, matching the module
    // method's parameter order.
    return provideReportService(module, contextProvider.get(), firebaseDatabaseManagerProvider.get());
  }

  public static SeparateBehaviorModule_ProvideReportServiceFactory create(
      SeparateBehaviorModule module, Provider<Context> contextProvider,
      Provider<IFirebaseDatabaseManager> firebaseDatabaseManagerProvider) {
    return new SeparateBehaviorModule_ProvideReportServiceFactory(module, contextProvider, firebaseDatabaseManagerProvider);
  }

  public static IReportIterator provideReportService(SeparateBehaviorModule instance,
      Context context, IFirebaseDatabaseManager firebaseDatabaseManager) {
    // Throws a NullPointerException if the module returns null, so a missing report service fails
    // here rather than when a caller first uses the iterator.
    return Preconditions.checkNotNullFromProvides(instance.provideReportService(context, firebaseDatabaseManager));
  }
}
