// Stand-in for the com.jenshen.compat library (not served): a mosby presenter that disposes its Rx work when the view detaches.
package com.jenshen.compat.base.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MvpRxPresenter<V extends MvpView> extends MvpBasePresenter<V> {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected void addDisposible(Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    public void detachView() {
        disposables.clear();
        super.detachView();
    }

    @Override
    public void detachView(boolean retainInstance) {
        disposables.clear();
        super.detachView(retainInstance);
    }
}
