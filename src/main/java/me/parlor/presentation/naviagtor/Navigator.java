/*
 * Turns screen routes into activity launches and tracks whether the app is in the foreground,
 * using lifecycle callbacks it registers when constructed. Started activities raise a counter and
 * stopped ones lower it, and each resumed activity replaces a weak reference to the current one.
 * navigateTo posts a route to the handler. There the route is first offered to a current activity
 * that implements Router, and otherwise it is mapped to an intent. The route first passes through
 * splash when the app is in the background or no user is logged in. Back, done and push checks go
 * to the current activity when it implements the matching interface.
 */
package me.parlor.presentation.naviagtor;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.WeakReference;

import me.parlor.app.ParlorApp;
import me.parlor.domain.components.firebase.fcm.BasePushModel;
import me.parlor.presentation.ui.screens.call.direct.DirectCallActivity;
import me.parlor.presentation.ui.screens.celebrities.CelebritiesActivity;
import me.parlor.presentation.ui.screens.celebrity.CelebrityActivity;
import me.parlor.presentation.ui.screens.chat.message.ChatActivity;
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity;
import me.parlor.presentation.ui.screens.profile.AuthorizedActivity;
import me.parlor.presentation.ui.screens.topics.settting.TopicsSettingsActivity;
import me.parlor.presentation.ui.screens.user.ViewProfileActivity;

public class Navigator implements INavigator, Application.ActivityLifecycleCallbacks {
    public static final String TAG = "Navigator";
    private final Context context;
    /**
     * It is built with the no-argument constructor, so it posts to the looper of the thread that
     * creates the Navigator, and navigateTo work runs later on that thread.
     */
    private final Handler handler;
    /**
     * The last resumed activity, held weakly so this long-lived object does not keep it alive. It
     * is null before the first resume and is replaced on each resume but never cleared.
     */
    private WeakReference<Activity> weakActivity;
    /**
     * Started minus stopped activities, where any value above zero means foreground. During a
     * switch between two activities the count can briefly be 2.
     */
    private int runningTaskCount = 0;

    public Navigator(final Application application) {
        this.context = application;
        this.handler = new Handler();
        application.registerActivityLifecycleCallbacks(this);
    }


    @Override
    public void navigateTo(int nextScreenType) {
        navigateTo(new RoutDirection(nextScreenType));
    }

    @Override
    public void navigateTo(final RoutDirection nextScreenRoute) {
        // The work is deferred, so the foreground and current-activity checks see the state at the
        // moment the posted task runs, not at the moment of the call.
        handler.post(() -> {

            Log.i("newAuth", "navigateTo: " + nextScreenRoute.getDirection());
            // A Router activity that returns true consumes the route, and no activity is started.
            if (isAppForeground() && isCurrentActivityImplements(Router.class)) {
                boolean isHandledNavigate = ((Router) weakActivity.get()).isHandledNavigation(nextScreenRoute);
                if (isHandledNavigate) {
                    Log.i("newAuth", "Has ben handled by Router: " + weakActivity.get().getClass().getSimpleName());
                    return;
                }
            }

            Log.i("newAuth", "after checking navigate " + nextScreenRoute);
            startActivity(nextScreenRoute);

        });
    }

    @Override
    public void navigateToBack() {
        // This runs right away, unlike navigateTo, has no foreground check, and does nothing when
        // the current activity is not a Router.
        if (isCurrentActivityImplements(Router.class)) {
            Router router = (Router) weakActivity.get();
            router.backNavigate();
        }
    }

    @Override
    public void actionDone() {
        if (isCurrentActivityImplements(Router.class)) {
            Log.d(TAG, "actionDone: ");
            Router router = (Router) weakActivity.get();
            router.doneNavigate();
        }
    }

    private Intent getDefaultIntent(RoutDirection routDirection) {
        Intent intent = null;
        Log.i("newAuth", "getDefaultIntent " + routDirection.toString());
        // Maps a screen id to its activity's intent. Several ids share one activity: CHATS_LIST
        // through MENU all open the dashboard, with the route passed along so it can pick the tab.
        switch (routDirection.getDirection()) {
            case Screens.SPLASH:
            case Screens.AUTH:
                Log.i("newAuth", "getDefaultIntent AUTH");
                intent = AuthorizedActivity.createInstance(context, routDirection);
                break;
            case Screens.USER_PROFILE:
                intent = ViewProfileActivity.createInstance(context, routDirection);
                break;
            case Screens.CELEBRITIES_LIST:
                intent = CelebritiesActivity.createInstance(context, routDirection);
                break;
            case Screens.CELEBRITY_PROFILE:
                intent = CelebrityActivity.createInstance(context, routDirection);
                break;
            case Screens.CHATS_LIST:
            case Screens.HISTORY:
            case Screens.TOPICS_LIST:
            case Screens.FRIENDS:
            case Screens.MENU:
                intent = DashboardActivity.Companion.createInstance(context, routDirection);
                break;
            case Screens.DIRECT_CHAT:
                intent = ChatActivity.createInstance(context, routDirection);
                break;
            case Screens.DIRECT_CALL:
                Log.i("newAuth", "getDefaultIntent DIRECT_CALL");
                intent = DirectCallActivity.createInstance(context, routDirection);
                break;
            case Screens.TOPICS_SETTING:
                intent = TopicsSettingsActivity.createInstance(context, routDirection);
                break;
            // OWN_PROFILE and any id not listed leave the intent null, which callers treat as
            // nothing to open.
            default:
                break;
        }

        return intent;
    }

    private void startActivity(final RoutDirection direction) {
        RoutDirection nextScreenRoute = direction;
        /*If the app is in background or the user is not logged in, go through splash (auth) first.*/
        if (!(isAppForeground() && ParlorApp.get().getAppComponent().currentParseUserManager().isAuth())) {
            // Puts the requested route behind SPLASH. For example, a DIRECT_CHAT request made in
            // the background becomes direction 100 with nextDirection DIRECT_CHAT, and SPLASH maps
            // to the auth activity.
            nextScreenRoute = new RoutDirection(nextScreenRoute, null, Screens.SPLASH);
        }

        final Intent intent = getDefaultIntent(nextScreenRoute);
        // When no screen matches, the request is dropped without any launch.
        if (intent == null) return;

        Log.i("newAuth", "startActivity direction = " + nextScreenRoute);

        // Starting from the current activity keeps the new screen in that activity's task.
        if (isActivitySet()) {
            weakActivity.get().startActivity(intent);
        } else {
            Log.i("Navigator", "startActivity: newTask");
            // Android requires this flag when an activity is started from a context that is not an
            // activity, such as the application here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public PendingIntent createNavigationPendingIntent(RoutDirection direction) {
        // Unlike startActivity, this skips the splash redirect and the foreground check, so the
        // route maps directly to its screen.
        Intent intent = getDefaultIntent(direction);
        if (intent == null) return null;
        // A time-based request code keeps intents that differ only in extras in separate
        // PendingIntents, and FLAG_UPDATE_CURRENT refreshes extras if a code is reused.
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private boolean isCurrentActivityImplements(Class type) {
        return isActivitySet() && type.isInstance(weakActivity.get());
    }

    private boolean isActivitySet() {
        return weakActivity != null && weakActivity.get() != null;
    }

    @Override
    public boolean isScreenCanHandlePush(BasePushModel message) {
        if (isAppForeground() && isCurrentActivityImplements(CloudMessageHandler.class)) {
            CloudMessageHandler handler = (CloudMessageHandler) weakActivity.get();
            return handler.isHandleMessage(message);
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Paired with the decrement in onActivityStopped, so only activities between start and
        // stop are counted.
        runningTaskCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only resume updates the current activity, so a paused or stopped screen stays current
        // until another one resumes.
        weakActivity = new WeakReference<>(activity);
        Log.i(TAG, "Current screen: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        runningTaskCount--;
    }

    @Override
    public boolean isAppForeground() {
        return runningTaskCount > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
