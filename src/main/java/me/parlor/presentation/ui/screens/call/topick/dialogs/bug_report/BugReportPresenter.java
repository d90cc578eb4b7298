/*
 * Turns each of three in-call problem types into a bug entity built from the current user and
 * hands it to the report interactor. Each method returns the resulting Completable, so the caller
 * decides when to subscribe and how to show progress and errors.
 */
package me.parlor.presentation.ui.screens.call.topick.dialogs.bug_report;

import com.jenshen.compat.base.view.BaseMvpView;

import io.reactivex.Completable;

import javax.inject.Inject;

import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.domain.interactors.reports.IReportIterator;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.ui.base.presenter.Rx2BasePresenter;
import me.parlor.repositoriy.firebase.entity.bug.BugFactory;

public class BugReportPresenter extends Rx2BasePresenter<BaseMvpView> {

  /**
   * The user is read each time a report method is called, not once at construction.
   */
  ICurrentUserManager usersManager;
  IReportIterator reportIterator;

  @Inject
  public BugReportPresenter(INavigator mNavigator, ICurrentUserManager currentUserManager,
      IReportIterator reportIterator) {
    super(mNavigator);
    this.usersManager = currentUserManager;
    this.reportIterator = reportIterator;
  }

  public Completable reportCanHear() {
    return reportIterator.reportBug(BugFactory.makeCantHear(usersManager.getUser()));
  }

  public Completable reportCallDrops() {
    return reportIterator.reportBug(BugFactory.makeCallDrops(usersManager.getUser()));

  }

  public Completable reprtCantConnect() {
    return reportIterator.reportBug(BugFactory.makeCantConnect(usersManager.getUser()));
  }
}
