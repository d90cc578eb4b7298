/*
 * Binds the call widget's child views and click handlers, and releases them again. The constructor
 * looks up each child by resource id in a source view and assigns it to a field on the widget. It
 * wires five clickable children to the widget's handler methods through debounced listeners. It
 * keeps each of those views so that unbind() can detach the listeners and null every field.
 * unbind() must run at most once per binding.
 */
package me.parlor.presentation.ui.widget.call;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.formats.NativeContentAdView;

import me.parlor.R;
import me.parlor.presentation.ui.widget.TimeView;

public class InCallWidget_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private InCallWidget target;

  /**
   * Each clickable view is held here only so unbind() can remove its listener later.
   */
  private View view2131296585;

  private View view2131296554;

  private View view2131296392;

  private View view2131296397;

  private View view2131296381;

  /**
   * Uses the widget itself as the root for every view lookup.
   */
  @UiThread
  public InCallWidget_ViewBinding(InCallWidget target) {
    this(target, target);
  }

  @UiThread
  public InCallWidget_ViewBinding(final InCallWidget target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has another type, the lookup throws, and the quoted text
    // names the field in that error.
    target.gifts_recyclerView = Utils.findRequiredViewAsType(source, R.id.gifts_recyclerView, "field 'gifts_recyclerView'", RecyclerView.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.in_call_widget_flipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mCallerName = Utils.findRequiredViewAsType(source, R.id.in_call_caller_name_text_view, "field 'mCallerName'", TextView.class);
    target.mCallerCounty = Utils.findRequiredViewAsType(source, R.id.in_call_caller_country, "field 'mCallerCounty'", TextView.class);
    target.mCallerProfilePic = Utils.findRequiredViewAsType(source, R.id.in_call_caller_profile_pic_image_view, "field 'mCallerProfilePic'", ImageView.class);
    // Looked up and cast in two steps because this view fills a field and also gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.in_call_favorite_image_view, "field 'mFavoriteBtn' and method 'onFavoriteBtnClick'");
    target.mFavoriteBtn = Utils.castView(view, R.id.in_call_favorite_image_view, "field 'mFavoriteBtn'", ToggleButton.class);
    view2131296585 = view;
    // The debouncing listener drops repeated rapid clicks, so the favourite toggle handler runs
    // once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteBtnClick();
      }
    });
    target.mEmptyProfilePicAdBanner = Utils.findRequiredViewAsType(source, R.id.empty_profile_pic_ad_banner, "field 'mEmptyProfilePicAdBanner'", RelativeLayout.class);
    target.mCelebrityLabel = Utils.findRequiredViewAsType(source, R.id.celebrityLabel, "field 'mCelebrityLabel'", ViewGroup.class);
    target.giftsPanel_view = Utils.findRequiredViewAsType(source, R.id.giftsPanel_view, "field 'giftsPanel_view'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.gift_button, "field 'gift_button' and method 'onGiftClick'");
    target.gift_button = Utils.castView(view, R.id.gift_button, "field 'gift_button'", Button.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftClick();
      }
    });
    target.callTime = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'callTime'", TimeView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.in_call_ads, "field 'adView'", NativeContentAdView.class);
    // This view is needed only for its click handler, so it is kept in the binding's own field and
    // not assigned to the widget.
    view = Utils.findRequiredView(source, R.id.call_flag_image_view, "method 'onReportClick'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_rate_image_view, "method 'onRateClick'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bug_report, "method 'onBugClick'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBugClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InCallWidget target = this.target;
    // A second unbind() call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the guard above trips on any later call.
    this.target = null;

    target.gifts_recyclerView = null;
    target.mViewFlipper = null;
    target.mCallerName = null;
    target.mCallerCounty = null;
    target.mCallerProfilePic = null;
    target.mFavoriteBtn = null;
    target.mEmptyProfilePicAdBanner = null;
    target.mCelebrityLabel = null;
    target.giftsPanel_view = null;
    target.gift_button = null;
    target.callTime = null;
    target.adView = null;

    // The anonymous listeners capture the widget, so removing them stops these views from keeping
    // the widget reachable after unbinding.
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
