package me.parlor.presentation.naviagtor;

import android.app.PendingIntent;

import me.parlor.domain.components.firebase.fcm.BasePushModel;

/**
 * Implementations let the foreground screen handle a route or push itself before falling back to
 * starting an activity.
 */
public interface INavigator {

    /**
     * Processing transition to next.
     *
     * @param routDirection - direction next screen.
     */
    void navigateTo(RoutDirection routDirection);

    /**
     * Processing transition to next screen by Screen.class.
     *
     * @param screenType - direction next screen type.
     */
    void navigateTo(@Screens int screenType);

    /**
     * Processing transition to previous screen by back transaction.
     */
    void navigateToBack();

    /**
     * Processing end of last action.
     */
    void actionDone();

    /**
     * @return pending intent for launch actual screen by direction, or null if no screen matches
     */
    PendingIntent createNavigationPendingIntent(RoutDirection direction);

    /**
     * Check is any screen can handle incoming notification
     *
     * @param message - incoming push message
     */
    boolean isScreenCanHandlePush(BasePushModel message);

    /**
     * Check does app have any running activity
     *
     * @return true if app contain at least one started activity
     */
    boolean isAppForeground();
}
