// Stand-in for the com.jenshen.compat library (not served): a view that shows progress and errors.
package com.jenshen.compat.base.view;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BaseMvpView extends MvpView {
    void showProgress();

    void hideProgress();

    void handleError(Throwable throwable);

    Context getContext();
}
