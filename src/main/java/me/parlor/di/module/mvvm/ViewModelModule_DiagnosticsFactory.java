/*
 * Produces a DiagnosticsViewModel from three logs: call events, ad events and ICE servers. Each
 * log is resolved from its provider when get runs and handed to ViewModelModule's diagnostics
 * method. The static create and diagnostics helpers offer the same path for callers that hold the
 * module and either providers or ready objects.
 */
package me.parlor.di.module.mvvm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.presentation.ui.screens.diagnostics.DiagnosticsViewModel;
import me.parlor.util.logs.AdEventsLog;
import me.parlor.util.logs.CallEventsLog;
import me.parlor.util.logs.IceServersLog;

public final class ViewModelModule_DiagnosticsFactory implements Factory<DiagnosticsViewModel> {
  private final ViewModelModule module;

  private final Provider<CallEventsLog> logProvider;

  private final Provider<AdEventsLog> adsLogProvider;

  private final Provider<IceServersLog> iceServersLogProvider;

  public ViewModelModule_DiagnosticsFactory(
      ViewModelModule module,
      Provider<CallEventsLog> logProvider,
      Provider<AdEventsLog> adsLogProvider,
      Provider<IceServersLog> iceServersLogProvider) {
    this.module = module;
    this.logProvider = logProvider;
    this.adsLogProvider = adsLogProvider;
    this.iceServersLogProvider = iceServersLogProvider;
  }

  @Override
  public DiagnosticsViewModel get() {
    // The three logs are fetched in declaration order, call log first, and the module receives
    // them in that same order.
    return diagnostics(module, logProvider.get(), adsLogProvider.get(), iceServersLogProvider.get());
  }

  public static ViewModelModule_DiagnosticsFactory create(
      ViewModelModule module,
      Provider<CallEventsLog> logProvider,
      Provider<AdEventsLog> adsLogProvider,
      Provider<IceServersLog> iceServersLogProvider) {
    return new ViewModelModule_DiagnosticsFactory(module, logProvider, adsLogProvider, iceServersLogProvider);
  }

  public static DiagnosticsViewModel diagnostics(ViewModelModule instance, CallEventsLog log,
      AdEventsLog adsLog, IceServersLog iceServersLog) {
    // Fails fast with a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.diagnostics(log, adsLog, iceServersLog));
  }
}
