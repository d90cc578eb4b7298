/*
 * Binds the component_password_reset layout: a LinearLayout with new-password and confirm-password
 * EditText fields and OK and Cancel buttons. bind finds the four required children in field order
 * (cancel, confirm, new, ok), stops at the first absent one and throws with its resource name.
 * Otherwise it returns a binding whose final fields keep those exact views. Both inflate overloads
 * end in bind, so every inflated tree is checked the same way.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ComponentPasswordResetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button passwordResetDialogCancel;

    @NonNull
    public final EditText passwordResetDialogConfirmNewPass;

    @NonNull
    public final EditText passwordResetDialogNewPass;

    @NonNull
    public final Button passwordResetDialogOk;

    private ComponentPasswordResetBinding(@NonNull LinearLayout rootView,
            @NonNull Button passwordResetDialogCancel,
            @NonNull EditText passwordResetDialogConfirmNewPass,
            @NonNull EditText passwordResetDialogNewPass,
            @NonNull Button passwordResetDialogOk) {
        this.rootView = rootView;
        this.passwordResetDialogCancel = passwordResetDialogCancel;
        this.passwordResetDialogConfirmNewPass = passwordResetDialogConfirmNewPass;
        this.passwordResetDialogNewPass = passwordResetDialogNewPass;
        this.passwordResetDialogOk = passwordResetDialogOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing true would make inflate return parent, so bind would search the wrong view.
        // Instead the root is inflated detached and added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.component_password_reset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentPasswordResetBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the block knows which view was
        // missing.
        int id;
        missingId: {
            id = R.id.password_reset_dialog_cancel;
            Button passwordResetDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (passwordResetDialogCancel == null) {
                break missingId;
            }

            id = R.id.password_reset_dialog_confirm_new_pass;
            // Lookups run in field order, not on-screen order, so with both EditTexts missing the
            // message names confirm_new_pass first.
            EditText passwordResetDialogConfirmNewPass = ViewBindings.findChildViewById(rootView,
                    id);
            if (passwordResetDialogConfirmNewPass == null) {
                break missingId;
            }

            id = R.id.password_reset_dialog_new_pass;
            EditText passwordResetDialogNewPass = ViewBindings.findChildViewById(rootView, id);
            if (passwordResetDialogNewPass == null) {
                break missingId;
            }

            id = R.id.password_reset_dialog_ok;
            Button passwordResetDialogOk = ViewBindings.findChildViewById(rootView, id);
            if (passwordResetDialogOk == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all four children are found.
            return new ComponentPasswordResetBinding((LinearLayout) rootView,
                    passwordResetDialogCancel, passwordResetDialogConfirmNewPass,
                    passwordResetDialogNewPass, passwordResetDialogOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
