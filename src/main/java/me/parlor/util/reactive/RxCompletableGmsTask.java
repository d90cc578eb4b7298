/*
 * Turns a Play services Task into a Completable that completes on success, errors with the task's
 * exception on failure, and errors with a CancellationException on cancel.
 */
package me.parlor.util.reactive;

import com.google.android.gms.tasks.Task;

import io.reactivex.Completable;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public class RxCompletableGmsTask {

  /**
   * Called on every subscription, so each subscriber listens to whatever task the factory returns
   * at that moment.
   */
  private final Callable<Task<?>> factory;

  private RxCompletableGmsTask(Callable<Task<?>> factory) {
    this.factory = factory;
  }

  public static RxCompletableGmsTask of(Callable<Task<?>> factory) {
    return new RxCompletableGmsTask(factory);
  }

  /**
   * Wraps an already created task, so every subscriber listens to that same task.
   */
  public static <T> Completable of(Task<T> task) {
    return RxCompletableGmsTask.of(() -> task).toCompletable();
  }

  public Completable toCompletable() {
    return Completable.create(emitter -> factory.call()
        .addOnSuccessListener(v -> emitter.onComplete())
        .addOnFailureListener(e -> emitter.onError(e))
        .addOnCanceledListener(() -> emitter.onError(new CancellationException())));
  }

  @Override
  public String toString() {
    return "RxGmsTask{" +
        "factory=" + factory +
        '}';
  }
}
