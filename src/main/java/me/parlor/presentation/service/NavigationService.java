/*
 * A started service hands intent payloads to the injected INavigator. A HANDLE_NAVIGATION intent
 * carries a RoutDirection for navigateTo, and a HANDLE_PUSH intent carries a BasePushModel for
 * isScreenCanHandlePush. handlePush builds the push intent. onCreate injects the navigator, and
 * Android calls it before onStartCommand, so the navigator is set before any intent is handled.
 */
package me.parlor.presentation.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import javax.inject.Inject;

import me.parlor.app.ParlorApp;
import me.parlor.domain.components.firebase.fcm.BasePushModel;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.naviagtor.RoutDirection;

@Deprecated
public class NavigationService extends Service {

    /**
     * Each action string is also the extra key under which its payload is stored.
     */
    public final static String HANDLE_NAVIGATION = "build_navigation";
    public final static String HANDLE_PUSH = "handle_push";
    public final static String TAG = "NavigationService";

    @Inject
    INavigator navigator;

    /**
     * Hands a received push to the service, which offers it to the open screen.
     */
    public static void handlePush(Context context, BasePushModel push) {
        Intent intent = new Intent(context, NavigationService.class);
        intent.setAction(HANDLE_PUSH);
        intent.putExtra(HANDLE_PUSH, push);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection goes through the app component's plusApp subcomponent, which fills the
        // navigator field.
        ParlorApp.get()
                .getAppComponent()
                .plusApp()
                .inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        onHandleIntent(intent);
        // START_STICKY lets the system restart the service with a null intent, which
        // onHandleIntent ignores.
        return START_STICKY;
    }

    protected void onHandleIntent(Intent intent) {
        // Intents that are null or have no action are dropped without logging.
        if (intent != null && intent.getAction() != null) {
            if (HANDLE_NAVIGATION.equals(intent.getAction())) {
                Log.d(TAG, "HANDLE_NAVIGATION: " + intent);
                // Navigation happens only when the direction extra is present; otherwise the
                // intent is just logged.
                if (intent.hasExtra(HANDLE_NAVIGATION)) {
                    RoutDirection direction = intent.getParcelableExtra(HANDLE_NAVIGATION);
                    navigator.navigateTo(direction);
                }
            } else if (HANDLE_PUSH.equals(intent.getAction())) {
                BasePushModel push = intent.getParcelableExtra(HANDLE_PUSH);
                navigator.isScreenCanHandlePush(push);
            } else {
                Log.d(TAG, "HANDLE default: " + intent);
            }
        }
    }
}
