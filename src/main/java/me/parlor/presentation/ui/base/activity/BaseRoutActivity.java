/*
 * Routes an activity from a RoutDirection stored in its start intent under "router_direction". On
 * a fresh creation and on each new intent, the direction is read. If a "profile_url" direction is
 * also present, its direction code picks a profile screen, a chat or a navigator call. Otherwise
 * the direction's data goes to handleInitValue, and its next direction, if any, is followed. Only
 * the start direction is copied into saved state, so a recreated activity replays handleInitValue
 * without launching screens again.
 */
package me.parlor.presentation.ui.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.jenshen.compat.base.view.impl.BaseActivity;

import me.parlor.app.ParlorApp;
import me.parlor.presentation.naviagtor.RoutDirection;
import me.parlor.presentation.naviagtor.Router;
import me.parlor.presentation.naviagtor.Screens;
import me.parlor.presentation.ui.screens.chat.message.ChatActivity;
import me.parlor.presentation.ui.screens.profile.own.CelebrityOwnProfileActivity;
import me.parlor.presentation.ui.screens.profile.own.OwnProfileActivity;
import me.parlor.repositoriy.parse.ParseUserHelper;

public abstract class BaseRoutActivity extends BaseActivity implements Router {

    /**
     * The same request code is used for both own-profile screens that a start url can launch.
     */
    private static final int PROFILE_REQUEST_CODE = 101;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Navigation runs only on a fresh start. After recreation, only the saved start value is
        // replayed.
        if (savedInstanceState == null) {
            intentNavigation(getIntent());
            // Resumes the enter transition in case it was postponed, once start navigation has
            // been dispatched.
            supportStartPostponedEnterTransition();
        } else {
            restoreState(savedInstanceState);
        }
    }

    private void intentNavigation(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("router_direction")) {
            RoutDirection startDirection = extras.getParcelable("router_direction");
            RoutDirection startUrlDirection = extras.getParcelable("profile_url");

            Log.d("Navigator", "Rout onCreate: " + getClass().getSimpleName() + "\nstart direction: " + startDirection);
            // Without a start direction nothing happens, even if a profile url is present.
            if (startDirection != null) {
                if (startUrlDirection != null) {
                    // dispatch on the direction code of the start url
                    switch (startUrlDirection.getDirection()) {
                        case Screens.OWN_PROFILE:
                            // VIP celebrities get the celebrity variant of their own profile. All
                            // other users get the regular one.
                            if (ParseUserHelper.isVipCelebrity()) {
                                CelebrityOwnProfileActivity.launchForResult(this, PROFILE_REQUEST_CODE);
                            } else {
                                OwnProfileActivity.launchForResult(this, PROFILE_REQUEST_CODE);
                            }
                            break;
                        case Screens.USER_PROFILE:
                        case Screens.CELEBRITY_PROFILE:
                            // Both profile kinds are handed to the app navigator with the url
                            // direction itself.
                            ParlorApp.get().getAppNavigator().navigateTo(startUrlDirection);
                            break;
                        case Screens.DIRECT_CHAT:
                            // The chat receives the start direction, not the url direction.
                            ChatActivity.createInstance(this, startDirection);
                            break;
                        // Any other url code falls back to simple navigation with the start
                        // direction.
                        default:
                            handleNavigation(startDirection);
                    }
                } else {
                    // simple navigation
                    handleNavigation(startDirection);
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        // Only "router_direction" is persisted. "profile_url" is not, so restoring never replays
        // url navigation.
        if (extras != null && extras.containsKey("router_direction")) {
            outState.putParcelable("router_direction",
                    extras.getParcelable("router_direction"));
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("router_direction")) {
            RoutDirection direction = savedInstanceState.getParcelable("router_direction");
            // A direction with null data is skipped. The next direction is never followed on
            // restore.
            if (direction != null && direction.getData() != null) {
                handleInitValue(direction.getData());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("Navigator", "onNewIntent: ");
        intentNavigation(intent);
        // The handled intent's extras are replaced with those of an empty intent once navigation
        // has been dispatched.
        intent.replaceExtras(new Intent());
    }

    /**
     * Handle navigation of main owner Activity
     *
     * @param direction direction whose data is used as the start value
     */
    protected void handleNavigation(RoutDirection direction) {
        Log.d("Navigator", "handleNavigation: " + direction);
        // The data is passed without a null check, so overrides of handleInitValue must accept
        // null.
        handleInitValue(direction.getData());
        // Chaining needs both the subclass opt-in and a next direction. For example, with the
        // default true and a next direction present, the navigator opens that next screen.
        if (isCheckNavigationOnStart() && direction.isHaveNextDirection()) {
            ParlorApp.get().getAppComponent().provideNavigator().navigateTo(direction.getNextDirection());
        }
    }

    @Override
    public void backNavigate() {
        // Going back through the router takes the same path as the system back key.
        onBackPressed();
    }

    @Override
    public void doneNavigate() {
        // init method
    }

    @Override
    public boolean isHandledNavigation(RoutDirection direction) {
        // intercept method
        return false;
    }

    /**
     * Initialization start value
     *
     * @param value start value
     */
    protected void handleInitValue(Parcelable value) {
        //Callback init start value
    }

    /**
     * Whether the next direction of the start direction is followed
     *
     * @return {@code true} in default
     */
    protected boolean isCheckNavigationOnStart() {
        // Subclasses return false to take the start value without moving on to the next direction.
        return true;
    }
}
