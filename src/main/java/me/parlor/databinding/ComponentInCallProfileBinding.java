/*
 * Binds the component_in_call_profile layout: an in-call profile panel with caller name, country,
 * picture, action buttons, a timer, an ad container and an embedded gift panel. bind looks up each
 * required view in the order the fields appear, turns the gift panel's root into a nested
 * ComponentGiftPanelBinding, and throws at the first missing id. The root RelativeLayout is held
 * twice, as the private root and as profileContentView, so both refer to one object. Both inflate
 * overloads end in bind, so every inflated tree passes the same checks.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;
import me.parlor.presentation.ui.widget.TimeView;
import me.parlor.presentation.ui.widget.call.FaceSwitcherWidget;
import me.parlor.ui.ads.NativeNormalAdViewContainer;

public final class ComponentInCallProfileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NativeNormalAdViewContainer admobNativeKeyCallNoProfilePic;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final ImageView bugReport;

    @NonNull
    public final Button callFlagImageView;

    @NonNull
    public final Button callRateImageView;

    @NonNull
    public final FaceSwitcherWidget faceSwitcher;

    @NonNull
    public final Button giftButton;

    /**
     * Nested binding for the view found under R.id.gift_panel. Its views are reached through this
     * object, for example giftPanel.giftsRecyclerView.
     */
    @NonNull
    public final ComponentGiftPanelBinding giftPanel;

    @NonNull
    public final AppCompatTextView inCallCallerCountry;

    @NonNull
    public final AppCompatTextView inCallCallerNameTextView;

    @NonNull
    public final ImageView inCallCallerProfilePicImageView;

    @NonNull
    public final ToggleButton inCallFavoriteImageView;

    /**
     * Same object as rootView; bind casts the root instead of looking this up.
     */
    @NonNull
    public final RelativeLayout profileContentView;

    @NonNull
    public final TimeView timeView;

    private ComponentInCallProfileBinding(@NonNull RelativeLayout rootView,
            @NonNull NativeNormalAdViewContainer admobNativeKeyCallNoProfilePic,
            @NonNull LinearLayout bottomPanel, @NonNull ImageView bugReport,
            @NonNull Button callFlagImageView, @NonNull Button callRateImageView,
            @NonNull FaceSwitcherWidget faceSwitcher, @NonNull Button giftButton,
            @NonNull ComponentGiftPanelBinding giftPanel,
            @NonNull AppCompatTextView inCallCallerCountry,
            @NonNull AppCompatTextView inCallCallerNameTextView,
            @NonNull ImageView inCallCallerProfilePicImageView,
            @NonNull ToggleButton inCallFavoriteImageView,
            @NonNull RelativeLayout profileContentView, @NonNull TimeView timeView) {
        this.rootView = rootView;
        this.admobNativeKeyCallNoProfilePic = admobNativeKeyCallNoProfilePic;
        this.bottomPanel = bottomPanel;
        this.bugReport = bugReport;
        this.callFlagImageView = callFlagImageView;
        this.callRateImageView = callRateImageView;
        this.faceSwitcher = faceSwitcher;
        this.giftButton = giftButton;
        this.giftPanel = giftPanel;
        this.inCallCallerCountry = inCallCallerCountry;
        this.inCallCallerNameTextView = inCallCallerNameTextView;
        this.inCallCallerProfilePicImageView = inCallCallerProfilePicImageView;
        this.inCallFavoriteImageView = inCallFavoriteImageView;
        this.profileContentView = profileContentView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentInCallProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentInCallProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root, not parent. The later
        // addView does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.component_in_call_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentInCallProfileBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw after the block reports the id that failed. Lookups
        // after the first failure never run.
        int id;
        missingId: {
            id = R.id.admobNativeKeyCallNoProfilePic;
            // findChildViewById is generic, so its result is cast to the declared local type. A
            // view of another class under this id would throw ClassCastException here instead of
            // reaching the null check.
            NativeNormalAdViewContainer admobNativeKeyCallNoProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (admobNativeKeyCallNoProfilePic == null) {
                break missingId;
            }

            id = R.id.bottomPanel;
            LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.bug_report;
            ImageView bugReport = ViewBindings.findChildViewById(rootView, id);
            if (bugReport == null) {
                break missingId;
            }

            id = R.id.call_flag_image_view;
            Button callFlagImageView = ViewBindings.findChildViewById(rootView, id);
            if (callFlagImageView == null) {
                break missingId;
            }

            id = R.id.call_rate_image_view;
            Button callRateImageView = ViewBindings.findChildViewById(rootView, id);
            if (callRateImageView == null) {
                break missingId;
            }

            id = R.id.faceSwitcher;
            FaceSwitcherWidget faceSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (faceSwitcher == null) {
                break missingId;
            }

            id = R.id.gift_button;
            Button giftButton = ViewBindings.findChildViewById(rootView, id);
            if (giftButton == null) {
                break missingId;
            }

            id = R.id.gift_panel;
            // Typed only as View: the included layout's root is handed to
            // ComponentGiftPanelBinding.bind, which checks its own children.
            View giftPanel = ViewBindings.findChildViewById(rootView, id);
            if (giftPanel == null) {
                break missingId;
            }
            // This nested bind can throw its own NullPointerException, naming gifts_recyclerView,
            // before the remaining ids here are checked. So a tree missing both that view and
            // in_call_caller_country reports the gift panel one.
            ComponentGiftPanelBinding binding_giftPanel = ComponentGiftPanelBinding.bind(giftPanel);

            id = R.id.in_call_caller_country;
            AppCompatTextView inCallCallerCountry = ViewBindings.findChildViewById(rootView, id);
            if (inCallCallerCountry == null) {
                break missingId;
            }

            id = R.id.in_call_caller_name_text_view;
            AppCompatTextView inCallCallerNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (inCallCallerNameTextView == null) {
                break missingId;
            }

            id = R.id.in_call_caller_profile_pic_image_view;
            ImageView inCallCallerProfilePicImageView = ViewBindings.findChildViewById(rootView, id);
            if (inCallCallerProfilePicImageView == null) {
                break missingId;
            }

            id = R.id.in_call_favorite_image_view;
            ToggleButton inCallFavoriteImageView = ViewBindings.findChildViewById(rootView, id);
            if (inCallFavoriteImageView == null) {
                break missingId;
            }

            // No lookup here, because the root doubles as profileContentView. The cast throws
            // ClassCastException if the root is not a RelativeLayout, and it runs only after all
            // earlier lookups succeed.
            RelativeLayout profileContentView = (RelativeLayout) rootView;

            id = R.id.timeView;
            TimeView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            // Passes the nested binding rather than the raw gift panel view, so callers reach its
            // RecyclerView without another lookup.
            return new ComponentInCallProfileBinding((RelativeLayout) rootView,
                    admobNativeKeyCallNoProfilePic, bottomPanel, bugReport, callFlagImageView,
                    callRateImageView, faceSwitcher, giftButton, binding_giftPanel,
                    inCallCallerCountry, inCallCallerNameTextView, inCallCallerProfilePicImageView,
                    inCallFavoriteImageView, profileContentView, timeView);
        }
        // getResourceName turns the failed int id into its full name for the message. For example,
        // a missing timeView gives a message ending in id/timeView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
