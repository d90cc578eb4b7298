/*
 * Exercises the RxFirebase wrappers on one freshly pushed thread node. It watches the thread's
 * users children, then sets, updates and removes user 7. It checks that the watcher saw exactly an
 * add, a change and a removal in that order, and that a final single read finds the users node
 * gone.
 */
package me.parlor.util.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.observers.TestObserver;
import io.reactivex.subscribers.TestSubscriber;
import me.parlor.repositoriy.firebase.EventType;

/** The chat's database calls, as the threads and gifts code makes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxFirebaseTest {

    /**
     * Firebase delivers its callbacks on the main thread, which Robolectric runs only when the
     * looper is idled, so every step idles before it asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void writesAreReadBackAndWatchedChildrenReportEachChange() {
        // push() generates a unique key, so each run writes under a thread of its own.
        DatabaseReference thread = FirebaseDatabase.getInstance().getReference("threads").push();
        // Subscribed before the first write, so the watcher sees every change from the add onward.
        TestSubscriber<FirebaseChildEvent> users = RxFirebase.observeChilds(thread.child("users")).test();

        Map<String, Object> user = new HashMap<>();
        user.put("name", "Alice");
        TestObserver<Void> write = RxFirebase.setValue(user, thread.child("users").child("7")).test();
        idle();
        write.assertComplete();

        // The "users/7/name" path updates one nested value, and the watcher reports it as a change
        // to child 7.
        TestObserver<Void> update = RxFirebase.updateChildren(Collections.singletonMap("users/7/name", "Bob"), false, thread).test();
        idle();
        update.assertComplete();

        TestObserver<Void> remove = RxFirebase.removeValue(thread.child("users").child("7")).test();
        idle();
        remove.assertComplete();

        // Exactly three events, one per write; an extra or a missing event fails here.
        users.assertValueCount(3);
        assertEquals(EventType.CHILD_ADDED, users.values().get(0).getEventType());
        assertEquals(EventType.CHILD_CHANGED, users.values().get(1).getEventType());
        assertEquals("Bob", ((Map<?, ?>) users.values().get(1).getDataSnapshot().getValue()).get("name"));
        assertEquals(EventType.CHILD_REMOVED, users.values().get(2).getEventType());

        TestObserver<DataSnapshot> read = RxFirebase.singleValueEvent(thread.child("users")).test();
        idle();
        // Once user 7 is removed the users node has no children left, so the read finds it does
        // not exist.
        read.assertValue(snapshot -> !snapshot.exists());
    }
}
