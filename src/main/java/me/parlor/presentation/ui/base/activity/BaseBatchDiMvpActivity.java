package me.parlor.presentation.ui.base.activity;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.jenshen.compat.base.component.presenter.PresenterComponent;
import com.jenshen.compat.base.view.BaseMvpView;

/**
 * A screen whose presenter comes from the Dagger component that it creates: the component injects
 * the screen, and the presenter is attached to it while the screen lives.
 */
public abstract class BaseBatchDiMvpActivity<C extends PresenterComponent<V, P>, V extends BaseMvpView, P extends MvpPresenter<V>>
        extends BaseBatchActivity {

    protected C component;
    protected P presenter;

    public abstract C createComponent();

    public abstract void injectMembers(C component);

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        component = createComponent();
        injectMembers(component);
        presenter = component.getPresenter();
        super.onCreate(savedInstanceState);
        presenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        presenter.destroy();
        super.onDestroy();
    }
}
