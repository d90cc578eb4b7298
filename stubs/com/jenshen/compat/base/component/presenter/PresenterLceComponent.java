// Stand-in for the com.jenshen.compat library (not served): the component of a loading-content-error screen.
package com.jenshen.compat.base.component.presenter;

import com.jenshen.compat.base.presenter.MvpLceRxPresenter;
import com.jenshen.compat.base.view.BaseLceMvpView;

public interface PresenterLceComponent<M, V extends BaseLceMvpView<M>, P extends MvpLceRxPresenter<M, V>>
        extends PresenterComponent<V, P> {
}
