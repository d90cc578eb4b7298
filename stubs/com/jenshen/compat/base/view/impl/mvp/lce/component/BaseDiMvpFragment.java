// Stand-in for the com.jenshen.compat library (not served): a fragment whose presenter comes from the
// component that the screen creates, attached to the fragment's view while that view exists.
package com.jenshen.compat.base.view.impl.mvp.lce.component;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.jenshen.compat.base.component.presenter.PresenterComponent;
import com.jenshen.compat.base.view.BaseMvpView;
import com.jenshen.compat.base.view.impl.BaseActivity;

public abstract class BaseDiMvpFragment<Component extends PresenterComponent<V, P>, V extends BaseMvpView, P extends MvpPresenter<V>>
        extends Fragment implements BaseMvpView {

    protected Component component;
    protected P presenter;

    public abstract Component createComponent();

    public abstract void injectMembers(Component component);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        component = createComponent();
        injectMembers(component);
        presenter = component.getPresenter();
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    /** Screens that have a progress view override these two. */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void handleError(Throwable throwable) {
        hideProgress();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleError(throwable);
        }
    }
}
