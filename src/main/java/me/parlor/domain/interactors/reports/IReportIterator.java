/*
 * Contract for sending bug reports and problem reports, each returned as a Completable.
 */
package me.parlor.domain.interactors.reports;

import io.reactivex.Completable;

import me.parlor.repositoriy.firebase.entity.bug.Bug;

public interface IReportIterator {

    Completable reportBug(Bug bug);

    Completable reportProblem();
}
