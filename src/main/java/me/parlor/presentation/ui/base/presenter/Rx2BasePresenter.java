/*
 * Wraps RxJava 2 sources so their work runs on the io scheduler and results arrive on the Android
 * main thread. A progress indicator can optionally be shown for the life of the subscription. The
 * three ioAction overloads apply the same steps to Single, Completable and Observable.
 */
package me.parlor.presentation.ui.base.presenter;

import com.jenshen.compat.base.view.BaseMvpView;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.parlor.presentation.naviagtor.INavigator;

public class Rx2BasePresenter<View extends BaseMvpView> extends MvpBaseCorrectPresenter<View> {
    public Rx2BasePresenter(INavigator mNavigator) {
        super(mNavigator);
    }

    protected <T> Single<T> ioAction(Single<T> action, boolean isShowProgress) {
        // subscribeOn moves the upstream work off the main thread, and observeOn then delivers
        // results back on it, so subscribers may touch views.
        Single<T> result = action.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The progress calls go through onView, so they are skipped if the view has detached.
        // doAfterTerminate runs after both success and error, so the indicator is hidden on either
        // path.
        if (isShowProgress)
            return result.doOnSubscribe(disposable -> onView(BaseMvpView::showProgress))
                    .doAfterTerminate(() -> onView(BaseMvpView::hideProgress));

        else
            return result;
    }

    protected Completable ioAction(Completable action, boolean isShowProgress) {
        Completable result = action.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        if (isShowProgress)
            return result.doOnSubscribe(disposable -> onView(BaseMvpView::showProgress))
                    .doAfterTerminate(() -> onView(BaseMvpView::hideProgress));
        else
            return result;
    }

    protected <T> Observable<T> ioAction(Observable<T> action, boolean isShowProgress) {
        Observable<T> result = action.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        if (isShowProgress)
            return result.doOnSubscribe(disposable -> onView(BaseMvpView::showProgress))
                    .doAfterTerminate(() -> onView(BaseMvpView::hideProgress));
        else
            return result;
    }
}
