/*
 * Binds the component_in_call_waiting_for_user layout, whose only referenced view is its root
 * LinearLayout. There are no child ids to check, so bind throws only on a null root or one that is
 * not a LinearLayout.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.parlor.R;

public final class ComponentInCallWaitingForUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout waitingForUserView;

    private ComponentInCallWaitingForUserBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout waitingForUserView) {
        this.rootView = rootView;
        this.waitingForUserView = waitingForUserView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentInCallWaitingForUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentInCallWaitingForUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value; addView below attaches it
        // when asked.
        View root = inflater.inflate(R.layout.component_in_call_waiting_for_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentInCallWaitingForUserBinding bind(@NonNull View rootView) {
        // An explicit check is needed because no child lookup exists to fail first; the message
        // names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same object as rootView, so getRoot() and waitingForUserView return one view.
        LinearLayout waitingForUserView = (LinearLayout) rootView;

        return new ComponentInCallWaitingForUserBinding((LinearLayout) rootView, waitingForUserView);
    }
}
