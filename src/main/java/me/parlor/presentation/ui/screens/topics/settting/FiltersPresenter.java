/*
 * Loads and saves call-filter settings for a FilterView. The storage work runs on the IO scheduler
 * and results arrive on the Android main thread. loadData reads the filter and the auto-accept
 * flag together and pushes both to the view. saveFilters writes both values and then fires an
 * optional callback. Each stream shows progress while subscribed, hides it when it terminates, and
 * is registered through addDisposable.
 */
package me.parlor.presentation.ui.screens.topics.settting;

import android.util.Pair;

import com.jenshen.compat.base.view.BaseMvpView;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.ui.base.presenter.Rx2BasePresenter;
import me.parlor.repositoriy.settings.SettingsStorage;
import me.parlor.repositoriy.settings.models.CallFilter;

public class FiltersPresenter extends Rx2BasePresenter<FilterView> {
    private SettingsStorage settingsStorage;

    @Inject
    public FiltersPresenter(INavigator mNavigator, SettingsStorage settingsStorage) {
        super(mNavigator);

        this.settingsStorage = settingsStorage;
    }

    public void loadData() {
        Single<CallFilter> callFilterSingle = Single.fromCallable(() -> settingsStorage.getCallFilter());
        Single<Boolean> booleanSingle = Single.fromCallable(() -> settingsStorage.getIsAutoAccept());

        // zip waits for both reads, so the view gets the filter and the flag in one update. If
        // either read throws, the zipped Single errors and neither view setter is called, although
        // progress is still hidden.
        addDisposable(Single
                .zip(callFilterSingle, booleanSingle, Pair::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onView(BaseMvpView::showProgress))
                .doAfterTerminate(() -> onView(BaseMvpView::hideProgress))
                .subscribe(pair -> {
                    onView(view -> {
                        view.showFilters(pair.first);
                        view.showAtoAccepted(pair.second);
                    });
                }));
    }

    public void saveFilters(CallFilter callFilter, boolean isAuoAccepted, FilterView.Callback callback) {
        // The auto-accept flag is written before the filter, and onComplete fires only after both
        // storage calls have returned.
        addDisposable(Completable.create(emitter -> {
            settingsStorage.setAutoAccept(isAuoAccepted);
            settingsStorage.writeCallFilter(callFilter);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onView(BaseMvpView::showProgress))
                .doAfterTerminate(() -> onView(BaseMvpView::hideProgress))
                .subscribe(() -> {
                    // callback may be null; in that case a successful save only hides progress.
                    if (callback != null)
                        callback.action();
                }));
    }
}
