/*
 * Turns a Play services Task into a Single that emits the task's result, or errors with its
 * exception or with a CancellationException on cancel.
 */
package me.parlor.util.reactive;

import com.google.android.gms.tasks.Task;

import io.reactivex.Single;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public class RxSingleGmsTask<T> {

  private final Callable<Task<T>> factory;

  private RxSingleGmsTask(Callable<Task<T>> factory) {
    this.factory = factory;
  }

  public static <T> RxSingleGmsTask<T> of(Callable<Task<T>> factory) {
    return new RxSingleGmsTask<>(factory);
  }

  public Single<T> toSingle() {
    // The factory is invoked at subscription time, so each subscriber starts from the task it
    // returns; an exception thrown by the factory becomes an error signal.
    return Single.create(emitter -> factory.call()
        .addOnSuccessListener(emitter::onSuccess)
        .addOnFailureListener(emitter::onError)
        .addOnCanceledListener(() -> emitter.onError(new CancellationException()))
    );
  }

  @Override
  public String toString() {
    return "RxGmsTask{" +
        "factory=" + factory +
        '}';
  }
}
