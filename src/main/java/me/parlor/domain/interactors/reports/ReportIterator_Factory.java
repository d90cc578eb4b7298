/*
 * Dagger factory that builds a ReportIterator from three providers, drawing a Context, a recipient
 * address and a database manager on every get() call. The static create method wraps the providers
 * in a new factory, while newInstance builds from ready values and is the only place here that
 * calls the constructor.
 */
package me.parlor.domain.interactors.reports;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;

public final class ReportIterator_Factory implements Factory<ReportIterator> {
  private final Provider<Context> contextProvider;

  private final Provider<String> toEmailProvider;

  private final Provider<IFirebaseDatabaseManager> databaseProvider;

  public ReportIterator_Factory(
      Provider<Context> contextProvider,
      Provider<String> toEmailProvider,
      Provider<IFirebaseDatabaseManager> databaseProvider) {
    this.contextProvider = contextProvider;
    this.toEmailProvider = toEmailProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReportIterator get() {
    // The providers are queried in constructor argument order; whether each returns a shared or a
    // new object depends on its binding.
    return newInstance(
        contextProvider.get(), toEmailProvider.get(), databaseProvider.get());
  }

  public static ReportIterator_Factory create(
      Provider<Context> contextProvider,
      Provider<String> toEmailProvider,
      Provider<IFirebaseDatabaseManager> databaseProvider) {
    return new ReportIterator_Factory(contextProvider, toEmailProvider, databaseProvider);
  }

  public static ReportIterator newInstance(
      Context context, String toEmail, IFirebaseDatabaseManager database) {
    return new ReportIterator(context, toEmail, database);
  }
}
