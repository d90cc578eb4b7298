package me.parlor.presentation.ui.base.activity;

import android.view.View;
import android.widget.TextView;

import com.jenshen.compat.base.component.presenter.PresenterLceComponent;
import com.jenshen.compat.base.presenter.MvpLceRxPresenter;
import com.jenshen.compat.base.view.BaseLceMvpView;

import me.parlor.R;

/**
 * A screen that loads its content (loading, content, error): the layout holds the views
 * R.id.loadingView, R.id.contentView and R.id.errorView, and one of them shows at a time.
 */
public abstract class BaseBatchDiLceMvpActivity<C extends PresenterLceComponent<M, V, P>, CV extends View, M,
        V extends BaseLceMvpView<M>, P extends MvpLceRxPresenter<M, V>>
        extends BaseBatchDiMvpActivity<C, V, P> implements BaseLceMvpView<M> {

    protected View loadingView;
    protected CV contentView;
    protected TextView errorView;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        loadingView = findViewById(R.id.loadingView);
        contentView = findViewById(R.id.contentView);
        errorView = findViewById(R.id.errorView);
        errorView.setOnClickListener(v -> loadData(false));
    }

    /** The text that errorView shows for this error. */
    protected abstract String getErrorMessage(Throwable e, boolean pullToRefresh);

    @Override
    public void showLoading(boolean pullToRefresh) {
        show(loadingView);
    }

    @Override
    public void showContent() {
        show(contentView);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        errorView.setText(getErrorMessage(e, pullToRefresh));
        show(errorView);
    }

    @Override
    public void showProgress() {
        showLoading(false);
    }

    @Override
    public void hideProgress() {
        showContent();
    }

    private void show(View view) {
        loadingView.setVisibility(view == loadingView ? View.VISIBLE : View.GONE);
        contentView.setVisibility(view == contentView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(view == errorView ? View.VISIBLE : View.GONE);
    }
}
