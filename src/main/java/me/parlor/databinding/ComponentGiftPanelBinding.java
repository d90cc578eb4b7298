/*
 * Wraps the component_gift_panel layout, exposing its root FrameLayout as giftsPanelView alongside
 * the one RecyclerView it must contain. inflate builds the tree and delegates to bind, which
 * checks that single required child and either returns a binding or throws naming the missing id.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ComponentGiftPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout giftsPanelView;

    @NonNull
    public final RecyclerView giftsRecyclerView;

    private ComponentGiftPanelBinding(@NonNull FrameLayout rootView,
                                      @NonNull FrameLayout giftsPanelView,
                                      @NonNull RecyclerView giftsRecyclerView) {
        this.rootView = rootView;
        this.giftsPanelView = giftsPanelView;
        this.giftsRecyclerView = giftsRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root rather than parent; attaching
        // is done by hand only when asked.
        View root = inflater.inflate(R.layout.component_gift_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentGiftPanelBinding bind(@NonNull View rootView) {
        // The root itself serves as giftsPanelView, so getRoot() and giftsPanelView return the
        // same object. The cast fails if the root is not a FrameLayout, before any child lookup
        // runs.
        FrameLayout giftsPanelView = (FrameLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.gifts_recyclerView;
            // Only the root's descendants are searched. If the RecyclerView is absent, the break
            // jumps to the throw below.
            RecyclerView giftsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (giftsRecyclerView == null) {
                break missingId;
            }

            return new ComponentGiftPanelBinding((FrameLayout) rootView, giftsPanelView,
                    giftsRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
