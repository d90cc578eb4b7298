// Stand-in for the com.jenshen.compat library (not served): loads a model stream into a loading-content-error view.
package com.jenshen.compat.base.presenter;

import com.jenshen.compat.base.view.BaseLceMvpView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MvpLceRxPresenter<M, V extends BaseLceMvpView<M>> extends MvpRxPresenter<V> {

    /** Shows loading, hands each model to the view, then shows the content, or the error. */
    protected void subscribeOnModel(Observable<M> observable, boolean pullToRefresh) {
        ifViewAttached(view -> view.showLoading(pullToRefresh));
        addDisposable(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        model -> ifViewAttached(view -> view.setData(model)),
                        error -> ifViewAttached(view -> view.showError(error, pullToRefresh)),
                        () -> ifViewAttached(V::showContent)));
    }
}
