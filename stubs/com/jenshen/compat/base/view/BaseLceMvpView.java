// Stand-in for the com.jenshen.compat library (not served): a loading-content-error view.
package com.jenshen.compat.base.view;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

public interface BaseLceMvpView<M> extends BaseMvpView, MvpLceView<M> {
}
