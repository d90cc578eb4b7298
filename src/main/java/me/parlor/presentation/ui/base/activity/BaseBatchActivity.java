package me.parlor.presentation.ui.base.activity;

/**
 * The base of the app's screens: routing from the start direction (BaseRoutActivity) and the
 * error handling of the compat activity.
 */
public abstract class BaseBatchActivity extends BaseRoutActivity {
}
