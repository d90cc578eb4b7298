/*
 * Holds direct references to the views of the base_dialog layout so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * six required child views by id in a fixed order, stops at the first one that is absent and
 * throws with that id's resource name. Every field is final and set once in the private
 * constructor, so a binding keeps the views of the tree it was built from.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.parlor.R;

public final class BaseDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentHolder;

    /**
     * After ViewStub.inflate() the stub removes itself from the hierarchy, so from then on this
     * reference points to the detached stub rather than the inflated content.
     */
    @NonNull
    public final ViewStub dialogContent;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ProgressBar prgoressView;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout topFrame;

    private BaseDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentHolder,
            @NonNull ViewStub dialogContent, @NonNull FloatingActionButton fab,
            @NonNull ProgressBar prgoressView, @NonNull TextView title,
            @NonNull LinearLayout topFrame) {
        this.rootView = rootView;
        this.contentHolder = contentHolder;
        this.dialogContent = dialogContent;
        this.fab = fab;
        this.prgoressView = prgoressView;
        this.title = title;
        this.topFrame = topFrame;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because LayoutInflater.inflate with attachToRoot true
        // returns the parent rather than the inflated root, and bind would then search the wrong
        // view. Parent is still given so its layout params apply. Parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.base_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseDialogBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id whose
        // lookup just failed.
        int id;
        missingId: {
            id = R.id.content_holder;
            LinearLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
            if (contentHolder == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            ViewStub dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.prgoressView;
            ProgressBar prgoressView = ViewBindings.findChildViewById(rootView, id);
            if (prgoressView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_frame;
            LinearLayout topFrame = ViewBindings.findChildViewById(rootView, id);
            if (topFrame == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, for example
            // when bind is given a view from another layout.
            return new BaseDialogBinding((RelativeLayout) rootView, contentHolder, dialogContent,
                    fab, prgoressView, title, topFrame);
        }
        // Example: if fab is absent, id equals R.id.fab and the message ends with that id's full
        // name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
