/*
 * Connects a TopicCallActivity's view fields to views found by id under a root view, and routes
 * three button clicks to the activity's methods. The constructor does all lookups and listener
 * setup. unbind reverses them by nulling the fields and removing the listeners. unbind may run
 * only once per binding, and the three clicked views are kept in fields so that it can reach them.
 */
package me.parlor.presentation.ui.screens.call.topick;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.formats.NativeContentAdView;

import me.parlor.R;
import me.parlor.presentation.ui.widget.call.FaceSwitcherWidget;
import me.parlor.presentation.ui.widget.call.InCallWidget;

public class TopicCallActivity_ViewBinding implements Unbinder {
    private TopicCallActivity target;

    /**
     * These hold the accept, reject and store views so unbind can remove their click listeners.
     * They are not exposed to the activity.
     */
    private View view7f09001e;
    private View view7f0901da;
    private View view7f09012e;

    @UiThread
    public TopicCallActivity_ViewBinding(TopicCallActivity target) {
        // Binding from the activity alone searches its whole window, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicCallActivity_ViewBinding(final TopicCallActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup finds the view by id and casts it to the field's type. If the view is
        // missing or of another type, it fails with an error that names the field given in the
        // description string.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // mContainer is typed only as View, so no cast is needed.
        target.mContainer = Utils.findRequiredView(source, R.id.call_activity_container, "field \'mContainer\'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'mTitleTextView'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.call_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        // The next and end controls are Buttons in the layout even though their fields are named
        // as image views.
        target.mNextImageView = Utils.findRequiredViewAsType(source, R.id.call_next_image_view, "field 'mNextImageView'", Button.class);
        target.mEndImageView = Utils.findRequiredViewAsType(source, R.id.call_end_image_view, "field 'mEndImageView'", Button.class);
        target.mMicImageView = Utils.findRequiredViewAsType(source, R.id.call_mic_iv, "field \'mMicImageView\'", ImageView.class);
        target.mSpeakerImageView = Utils.findRequiredViewAsType(source, R.id.call_speaker_iv, "field \'mSpeakerImageView\'", ImageView.class);
        target.mFaceSwitcher = Utils.findRequiredViewAsType(source, R.id.faceSwitcher, "field 'mFaceSwitcher'", FaceSwitcherWidget.class);
        target.mInCallWidget = Utils.findRequiredViewAsType(source, R.id.call_in_call_widget, "field 'mInCallWidget'", InCallWidget.class);
        target.mIncomingCallDialog = Utils.findRequiredViewAsType(source, R.id.incomingCallDialog, "field 'mIncomingCallDialog'", ViewGroup.class);
        target.waitText = Utils.findRequiredViewAsType(source, R.id.wait_text, "field 'waitText'", TextView.class);
        target.mIncomingCallPerson = Utils.findRequiredViewAsType(source, R.id.incomingCallPerson, "field 'mIncomingCallPerson'", TextView.class);
        // The in-call ad slot must be a NativeContentAdView, matching the layout the ad holder
        // uses.
        target.adView = Utils.findRequiredViewAsType(source, R.id.native_call_ads, "field 'adView'", NativeContentAdView.class);
        // This view is only wired to a click handler, with no field in the activity, and is kept
        // locally for unbind.
        view = Utils.findRequiredView(source, R.id.acceptCallBtn, "method 'doAcceptCall'");
        view7f09001e = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not accept a
        // call twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doAcceptCall();
            }
        });
        view = Utils.findRequiredView(source, R.id.rejectCallBtn, "method 'doRejectCall'");
        view7f0901da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doRejectCall();
            }
        });
        view = Utils.findRequiredView(source, R.id.goToStore_imageView, "method 'onClickStoreButton'");
        view7f09012e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStoreButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicCallActivity target = this.target;
        // A second unbind throws rather than passing silently, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the fields are released.
        this.target = null;

        target.coordinatorLayout = null;
        target.mContainer = null;
        target.mToolbar = null;
        target.mTitleTextView = null;
        target.mProgressBar = null;
        target.mNextImageView = null;
        target.mEndImageView = null;
        target.mMicImageView = null;
        target.mSpeakerImageView = null;
        target.mFaceSwitcher = null;
        target.mInCallWidget = null;
        target.mIncomingCallDialog = null;
        target.waitText = null;
        target.mIncomingCallPerson = null;
        target.adView = null;

        // Removing the listeners releases the anonymous classes that capture the activity.
        view7f09001e.setOnClickListener(null);
        view7f09001e = null;
        view7f0901da.setOnClickListener(null);
        view7f0901da = null;
        view7f09012e.setOnClickListener(null);
        view7f09012e = null;
    }
}
