/*
 * Supplies reusable transformers for the four RxJava stream types, applied with compose. One
 * family runs subscription work on a caller-chosen scheduler and delivers results on the Android
 * main thread. The other attaches start and end side effects, such as showing and hiding progress.
 */
package me.parlor.util.reactive;

import io.reactivex.CompletableTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class RxUtil {

  /**
   * subscribeOn picks where the upstream runs, while observeOn moves only the downstream signals
   * to the main thread, so results can touch views.
   */
  public static <T> SingleTransformer<T, T> applySchedulersSingle(Scheduler worker) {
    return tSingle -> tSingle
        .subscribeOn(worker)
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static <T> ObservableTransformer<T, T> applySchedulersObservable(Scheduler worker) {
    return observable -> observable
        .subscribeOn(worker)
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static CompletableTransformer applySchedulersCompletable(Scheduler worker) {
    return completable -> completable
        .subscribeOn(worker)
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static <T> FlowableTransformer<T, T> applySchedulersPublisher(Scheduler worker) {
    return flowable -> flowable
        .subscribeOn(worker)
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * doOnSubscribe fires when a subscriber attaches; doFinally runs once after success, error or
   * disposal, so a progress indicator is cleared on every exit path.
   */
  public static <T> SingleTransformer<T, T> applyProgressSingle(Consumer<? super Disposable> doOnSubscribe, Action doFinally){
    return tSingle -> tSingle
        .doOnSubscribe(doOnSubscribe)
        .doFinally(doFinally);
  }

  public static <T> ObservableTransformer<T, T> applyProgressObservable(Consumer<? super Disposable> doOnSubscribe, Action doFinally){
    return thisObservable -> thisObservable
        .doOnSubscribe(doOnSubscribe)
        .doFinally(doFinally);
  }

  public static  CompletableTransformer applyProgressCompletable(Consumer<? super Disposable> doOnSubscribe, Action doFinally){
    return completable -> completable
        .doOnSubscribe(doOnSubscribe)
        .doFinally(doFinally);
  }

  /**
   * Flowable's subscribe hook receives a reactive-streams Subscription instead of a Disposable.
   */
  public static <T>  FlowableTransformer<T, T> applyProgressFlowable(Consumer<? super Subscription> doOnSubscribe, Action doFinally){
    return flowable -> flowable
        .doOnSubscribe(doOnSubscribe)
        .doFinally(doFinally);
  }


}
