// Stand-in for rxfirebase2 (not served): Firebase Realtime Database reads as Rx streams.
package durdinapps.rxfirebase2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Maybe;

public class RxFirebaseDatabase {

    /** The query's value once: empty when nothing is there. */
    public static Maybe<DataSnapshot> observeSingleValueEvent(Query query) {
        return Maybe.create(emitter -> query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists()) emitter.onSuccess(snapshot);
                else emitter.onComplete();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                emitter.onError(error.toException());
            }
        }));
    }
}
