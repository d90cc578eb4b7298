// Stand-in for the com.jenshen.compat library (not served): a Dagger component that makes a screen's presenter.
package com.jenshen.compat.base.component.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface PresenterComponent<V extends MvpView, P extends MvpPresenter<V>> {
    P getPresenter();
}
