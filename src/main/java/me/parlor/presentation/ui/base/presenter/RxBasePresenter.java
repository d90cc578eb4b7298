/*
 * RxJava 1 presenter base. It collects subscriptions in one composite so they can be dropped
 * together when the view detaches. The start helpers apply subscribeOn only when a scheduler is
 * given; a null scheduler returns the source unchanged.
 */
package me.parlor.presentation.ui.base.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class RxBasePresenter<View extends MvpView> extends MvpBasePresenter<View> {
    private CompositeSubscription compositeSubscription;

    public RxBasePresenter() {
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Clearing unsubscribes every collected subscription. The field is then nulled, which is
        // why clear checks for null.
        clear();
        compositeSubscription = null;
    }

    protected final void clear() {
        if (compositeSubscription != null) {
            compositeSubscription.clear();
        }
    }

    protected final void addSubscriber(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    protected <T> Observable<T> start(Scheduler scheduler) {
        // Delegates with null data, so the result emits one null item, subscribed on the given
        // scheduler if there is one.
        return start(null, scheduler);
    }

    protected <T> Observable<T> start(Scheduler scheduler, Observable<T> observable) {
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }

        return observable;
    }

    protected <T> Single<T> start(Scheduler scheduler, Single<T> observable) {
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }

        return observable;
    }

    protected <T> Observable<T> start(T data, Scheduler scheduler) {
        // just captures the value at call time; subscribeOn only chooses the thread it is emitted
        // on.
        Observable<T> observable = Observable.just(data);
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }

        return observable;
    }
}
