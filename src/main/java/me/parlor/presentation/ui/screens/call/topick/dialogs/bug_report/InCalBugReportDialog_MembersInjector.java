/*
 * Supplies InCalBugReportDialog with its presenter: injectMembers takes a fresh value from the
 * provider and writes it into the dialog's package-private field.
 */
package me.parlor.presentation.ui.screens.call.topick.dialogs.bug_report;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InCalBugReportDialog_MembersInjector
    implements MembersInjector<InCalBugReportDialog> {
  private final Provider<BugReportPresenter> presenterProvider;

  public InCalBugReportDialog_MembersInjector(Provider<BugReportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InCalBugReportDialog> create(
      Provider<BugReportPresenter> presenterProvider) {
    return new InCalBugReportDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InCalBugReportDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the dialog and this class share a package
   * and the field is not private.
   */
  public static void injectPresenter(InCalBugReportDialog instance,
      BugReportPresenter presenter) {
    instance.presenter = presenter;
  }
}
