/*
 * Builds two FirebaseDatabaseManager instances, each after its own FirebaseApp.initializeApp call,
 * from the database root that FirebaseModule provides. The callee subscribes to value events on a
 * direct call node, the caller updates that node's companionStatus, and the test polls until the
 * callee's latest snapshot shows the new status.
 */
package me.parlor.repositoriy.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import io.reactivex.subscribers.TestSubscriber;
import me.parlor.di.module.firebase.FirebaseModule;
import me.parlor.di.module.firebase.FirebaseModule_ProvideRootDataFactory;
import me.parlor.repositoriy.firebase.entity.call.FirebaseCallEntity;
import me.parlor.util.firebase.RxFirebase;

/** Two apps, each with its own database and connection, share the backend's database (stubs/backend/rtdb.js). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedDatabaseTest {

    @Test
    public void aCallStatusThatOneAppWritesReachesTheOtherAppsListener() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        FirebaseDatabaseManager caller = app(application);
        // The wrapper answers getApplicationContext with itself rather than the shared
        // Application, so code that asks for the application context while building the second app
        // gets a different context.
        FirebaseDatabaseManager callee = app(new ContextWrapper(application) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        });
        // nanoTime gives every run its own invite id, so a status left in the shared database by
        // an earlier run can't satisfy the check.
        String inviteId = "invite" + System.nanoTime();
        // The listener subscribes before anything is written, so it receives the update as a
        // change.
        TestSubscriber<DataSnapshot> call = RxFirebase.observeValueEvent(callee.getDirectCallRef(inviteId)).test();

        // test() subscribes, and that subscription is what starts the write; the result itself is
        // never asserted.
        RxFirebase.updateChildren(Collections.singletonMap("companionStatus", "accepted"), false, caller.getDirectCallRef(inviteId)).test();
        // Polls for up to 500 rounds of 20 ms, about ten seconds, and stops as soon as the status
        // arrives. On a timeout the assertEquals below reports null.
        for (int i = 0; i < 500 && companionStatus(call) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("accepted", companionStatus(call));
    }

    /** A FirebaseApp of its own, and the database root as the app's module gives it. */
    private static FirebaseDatabaseManager app(Context context) {
        FirebaseApp.initializeApp(context);
        // FirebaseDatabaseManager gets null for its other five dependencies; the test calls only
        // getDirectCallRef.
        return new FirebaseDatabaseManager(context, FirebaseModule_ProvideRootDataFactory.provideRootData(new FirebaseModule()),
                null, null, null, null, null);
    }

    private static String companionStatus(TestSubscriber<DataSnapshot> call) {
        // Looks only at the newest snapshot, so earlier empty or partial values don't matter. It
        // returns null both when nothing has arrived yet and when the snapshot doesn't map to a
        // FirebaseCallEntity.
        if (call.values().isEmpty()) return null;
        FirebaseCallEntity entity = call.values().get(call.values().size() - 1).getValue(FirebaseCallEntity.class);
        return entity == null ? null : entity.getCompanionStatus();
    }
}
