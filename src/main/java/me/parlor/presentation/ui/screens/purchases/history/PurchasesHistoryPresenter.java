/*
 * Loads purchase history for PurchasesHistoryView. It feeds the interactor's history stream into
 * the base LCE subscription, which delivers models to the view. A separate timer forces the
 * content state after three seconds.
 */
package me.parlor.presentation.ui.screens.purchases.history;

import com.jenshen.compat.base.presenter.MvpLceRxPresenter;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.parlor.domain.data.entity.purchases.PurchaseHistoryModel;
import me.parlor.domain.interactors.store.IStoreInteractor;
import me.parlor.util.reactive.RxUtil;

public class PurchasesHistoryPresenter extends MvpLceRxPresenter<PurchaseHistoryModel, PurchasesHistoryView> {

    private final IStoreInteractor purchaseInteractor;

    @Inject
    PurchasesHistoryPresenter(IStoreInteractor purchaseInteractor) {
        this.purchaseInteractor = purchaseInteractor;
    }

    public void loadPurchasesHistory(boolean pullToRefresh) {
        // Each emitted model reaches the view through the base presenter, as LCE data with the
        // pull-to-refresh flag.
        subscribeOnModel(purchaseInteractor.fetchPurchasesHistory().toObservable(), pullToRefresh);
        // After 3000 ms, showContent is called whether or not any history arrived. An empty or
        // slow stream still leaves the loading state after three seconds.
        Completable.timer(3000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulersCompletable(Schedulers.computation()))
                .doOnSubscribe(this::addDisposable)
                .subscribe(() -> {
                    // The view may have detached during the delay, so each callback checks for it
                    // first.
                    if (getView() != null) {
                        getView().showContent();
                    }
                }, error -> {
                    if (getView() != null) {
                        getView().handleError(error);
                    }
                });
    }
}
