/*
 * Base presenter that keeps a navigator and runs view work only while a view is attached.
 */
package me.parlor.presentation.ui.base.presenter;

import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jenshen.compat.base.presenter.MvpRxPresenter;
import com.jenshen.compat.base.view.BaseMvpView;

import me.parlor.presentation.naviagtor.INavigator;

public class MvpBaseCorrectPresenter<V extends MvpView> extends MvpRxPresenter<V> {
    private static final String TAG = "MvpCorrect";

    protected final INavigator mNavigator;

    public MvpBaseCorrectPresenter(INavigator mNavigator) {
        this.mNavigator = mNavigator;
    }

    public void onView(ViewAction<V> action) {
        // When the action is skipped, the log prints both conditions; for example, "false true"
        // means the view had detached while the action was present.
        if (isViewAttached() && action != null) action.action(getView());
        else
            Log.e(TAG, "rout: router view was detached " + isViewAttached() + " " + (action != null));
    }

    public String getString(int restString, Object... objects) {
        // An empty string comes back when no view is attached or the view is not a BaseMvpView,
        // since there is then no context to read resources from.
        if (!(getView() instanceof BaseMvpView)) return "";
        else return ((BaseMvpView) getView()).getContext().getString(restString, objects);
    }

    public interface ViewAction<V> {
        void action(V view);
    }

    public interface RouteAction<R> {
        void action(R view);
    }
}
