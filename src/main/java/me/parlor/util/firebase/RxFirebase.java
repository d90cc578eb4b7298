/*
 * Adapts Firebase Realtime Database listeners and completion callbacks into RxJava Single,
 * Flowable and Completable types. One-shot reads go through singleValueEvent, and mapValueIfExists
 * and keySetIfExists build on it to reshape the snapshot into an optional map or key set.
 * Continuous reads register a value or child listener for the life of the subscription and remove
 * it on cancel. Writes, transactions, removals and updates complete or fail according to the
 * DatabaseError that Firebase passes to the completion callback, converted with toException.
 */
package me.parlor.util.firebase;

import android.util.Log;

import com.annimon.stream.Optional;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import me.parlor.repositoriy.firebase.EventType;

import org.reactivestreams.Subscriber;

public class RxFirebase {

  /**
   * Reads the query once and casts the snapshot value to a map; a node with no data gives a null
   * value and so an empty Optional rather than an error.
   */
  public static <T extends Query> Single<Optional<HashMap<String, Object>>> mapValueIfExists(
      Single<T> firebase) {
    return firebase.flatMap(RxFirebase::singleValueEvent)
        .map(childSnapshot -> Optional.ofNullable((HashMap<String, Object>) childSnapshot.getValue()));
  }

  public static <T extends Query> Single<Optional<Set<String>>> keySetIfExists(
      Single<T> observable) {
    // Reuses mapValueIfExists, then keeps only the top-level child keys; an empty Optional stays
    // empty.
    return observable.compose(RxFirebase::mapValueIfExists)
        .map(map -> {
          if (map.isPresent()) {
            return Optional.of(map.get().keySet());
          }
          return Optional.empty();
        });

  }

  /**
   * Emits the query's next value once; the listener is removed if the subscriber disposes first,
   * and callbacks that arrive after disposal are ignored.
   */
  public static Single<DataSnapshot> singleValueEvent(Query queryRef) {
    return Single.create(subscriber -> {
      ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
          if (!subscriber.isDisposed()) {
            subscriber.onSuccess(dataSnapshot);
          }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
          if (!subscriber.isDisposed()) {
            subscriber.onError(databaseError.toException());
          }
        }
      };
      queryRef.addListenerForSingleValueEvent(listener);
      subscriber.setCancellable(() -> queryRef.removeEventListener(listener));
    });
  }

  /**
   * Also a single read, but subscribed on the io scheduler and delivered on the computation
   * scheduler; the listener stays registered until Firebase fires it.
   */
  public static Single<DataSnapshot> singleValue(DatabaseReference ref) {
    return Single.<DataSnapshot>create(subscriber -> ref.addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot dataSnapshot) {
        subscriber.onSuccess(dataSnapshot);
      }

      @Override
      public void onCancelled(DatabaseError databaseError) {
        subscriber.onError(databaseError.toException());
      }
    })).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation());
  }


  /**
   * Builds a completion listener for a reactive-streams Subscriber: on success it emits the given
   * object once and then completes, otherwise it signals the converted error.
   */
  public static <T> DatabaseReference.CompletionListener onComplete(Subscriber<T> subscriber,
      T object) {
    return (databaseError, databaseReference) -> {
      if (databaseError == null) {
        subscriber.onNext(object);
        subscriber.onComplete();
      } else {
        subscriber.onError(databaseError.toException());
      }
    };
  }

  /**
   * Emits the current value and every later change until cancelled; with BUFFER, snapshots queue
   * without bound when the consumer is slower than Firebase.
   */
  public static Flowable<DataSnapshot> observeValueEvent(Query query) {
    return Flowable.create(subscriber -> {
      ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
          subscriber.onNext(dataSnapshot);
        }

        @Override
        public void onCancelled(DatabaseError error) {
          subscriber.onError(error.toException());
        }
      };
      query.addValueEventListener(listener);

      subscriber.setCancellable(() -> query.removeEventListener(listener));

    }, BackpressureStrategy.BUFFER);
  }

  /**
   * Wraps each child callback in a FirebaseChildEvent tagged with its EventType; cancellation
   * removes the listener, and a cancelled query ends the stream with an error.
   */
  public static Flowable<FirebaseChildEvent> observeChilds(Query query) {
    return Flowable.create(subscriber -> {
      ChildEventListener listener = new ChildEventListener() {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
          subscriber.onNext(
              new FirebaseChildEvent(dataSnapshot, EventType.CHILD_ADDED, s));
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {
          subscriber.onNext(
              new FirebaseChildEvent(dataSnapshot, EventType.CHILD_CHANGED, s));
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
          subscriber.onNext(
              new FirebaseChildEvent(dataSnapshot, EventType.CHILD_REMOVED));
        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {
          subscriber.onNext(
              new FirebaseChildEvent(dataSnapshot, EventType.CHILD_MOVED, s)
          );
        }

        @Override
        public void onCancelled(DatabaseError error) {
          subscriber.onError(error.toException());
        }
      };
      query.addChildEventListener(listener);

      subscriber.setCancellable(() -> query.removeEventListener(listener));

    }, BackpressureStrategy.BUFFER);
  }

  /**
   * Writes the value and completes once the Firebase completion callback reports no error.
   */
  public static Completable setValue(Object object, DatabaseReference firebase) {
    return Completable.create(emitter -> firebase.setValue(object,
        (databaseError, databaseReference) -> {
          if (databaseError == null) {
            emitter.onComplete();
          } else {
            emitter.onError(databaseError.toException());
          }
        }));
  }

  /**
   * Same as the two-argument setValue but also stores the priority; the debug log runs when the
   * Completable is built, not when it is subscribed.
   */
  public static Completable setValue(Object object, Object priority, DatabaseReference firebase) {
    Log.d("offline", "setValue: ");
    return Completable.create(emitter -> firebase.setValue(object, priority,
        (databaseError, databaseReference) -> {
          if (databaseError == null) {
            emitter.onComplete();
          } else {
            emitter.onError(databaseError.toException());
          }
        }));
  }

  /**
   * Runs a transaction whose handler replaces the node with the value whatever it currently holds;
   * the outcome depends only on the error, and the committed flag is not examined.
   */
  public static Completable setValueTransaction(Object object, DatabaseReference firebase) {
    return Completable.create(emitter -> firebase
        .runTransaction(new Transaction.Handler() {
          @Override
          public Transaction.Result doTransaction(final MutableData mutableData) {
            mutableData.setValue(object);
            return Transaction.success(mutableData);
          }

          @Override
          public void onComplete(DatabaseError databaseError, boolean b,
              DataSnapshot dataSnapshot) {
            if (databaseError != null) {
              emitter.onError(databaseError.toException());
            } else {
              emitter.onComplete();
            }
          }
        }));

  }

  /**
   * Transactional variant that sets the priority before the value in the same MutableData, so both
   * are committed together.
   */
  public static Completable setValueTransaction(Object object, Object priority,
      DatabaseReference firebase) {
    return Completable.create(emitter -> firebase
        .runTransaction(new Transaction.Handler() {
          @Override
          public Transaction.Result doTransaction(final MutableData mutableData) {
            mutableData.setPriority(priority);
            mutableData.setValue(object);
            return Transaction.success(mutableData);
          }

          @Override
          public void onComplete(DatabaseError databaseError, boolean b,
              DataSnapshot dataSnapshot) {
            if (databaseError != null) {
              emitter.onError(databaseError.toException());
            } else {
              emitter.onComplete();
            }
          }
        }));

  }

  /**
   * Deletes the node and completes or fails from the removal callback.
   */
  public static Completable removeValue(DatabaseReference firebase) {
    return Completable.create(emitter -> firebase.removeValue(
        (databaseError, databaseReference) -> {
          if (databaseError == null) {
            emitter.onComplete();
          } else {
            emitter.onError(databaseError.toException());
          }
        }));

  }

  /**
   * Applies a multi-path update relative to this reference; when the flag is set, a successful
   * update is followed by a server-timestamp priority.
   */
  public static Completable updateChildren(Map<String, Object> object, boolean withPrioirtDate,
      DatabaseReference firebase) {
    return Completable.create(emitter -> firebase.updateChildren(object,
        (databaseError, databaseReference) -> {
          if (databaseError == null) {
            emitter.onComplete();
            // This priority write starts after the Completable has already completed, so its own
            // outcome is not reported to the subscriber.
            if (withPrioirtDate) {
              firebase.setPriority(ServerValue.TIMESTAMP);
            }
          } else {
            emitter.onError(databaseError.toException());
          }
        }));
  }
}
