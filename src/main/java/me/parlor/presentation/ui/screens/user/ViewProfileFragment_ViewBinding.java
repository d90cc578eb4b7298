/*
 * Connects the profile fragment's widgets and click handlers to its layout, and disconnects them
 * on unbind. The constructor finds each required view and stores the avatar, three toggle buttons,
 * the gifts panel and list, and the ad view on the fragment. It also wires seven views to fragment
 * methods through debouncing click listeners. Four of those views carry only a click handler and
 * are never stored on the fragment. This class therefore keeps all seven clickable views in its
 * own fields so it can detach their listeners later.
 */
package me.parlor.presentation.ui.screens.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.formats.NativeContentAdView;

import me.parlor.R;

public class ViewProfileFragment_ViewBinding implements Unbinder {
  private ViewProfileFragment target;

  /**
   * Holds the favorite button so unbind can remove its listener. The six fields below do the same
   * for the other clickable views.
   */
  private View view2131296521;

  private View view2131296545;

  private View view2131296365;

  private View view2131296643;

  private View view2131296555;

  private View view2131296558;

  private View view2131296388;

  @UiThread
  public ViewProfileFragment_ViewBinding(final ViewProfileFragment target, View source) {
    this.target = target;

    // Reused for each lookup. findRequiredView returns a plain View, and castView then checks it
    // against the field type. Both throw if the view is missing or of the wrong class, naming the
    // field or method from the message string.
    View view;
    target.mContactAvatar = Utils.findRequiredViewAsType(source, R.id.contactAvatar, "field 'mContactAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.favoriteBtn, "field 'favoriteBtn' and method 'favoriteBtnClicked'");
    target.favoriteBtn = Utils.castView(view, R.id.favoriteBtn, "field 'favoriteBtn'", ToggleButton.class);
    view2131296521 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables them, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to ToggleButton for the handler's single parameter. The
        // favorite, friend and block handlers each receive their own button this way.
        target.favoriteBtnClicked(Utils.castParam(v, "doClick", 0, "favoriteBtnClicked", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.friendBtn, "field 'friendBtn' and method 'friendBtnClicked'");
    target.friendBtn = Utils.castView(view, R.id.friendBtn, "field 'friendBtn'", ToggleButton.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.friendBtnClicked(Utils.castParam(v, "doClick", 0, "friendBtnClicked", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.blockBtn, "field 'blockBtn' and method 'blockBtnClicked'");
    target.blockBtn = Utils.castView(view, R.id.blockBtn, "field 'blockBtn'", ToggleButton.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.blockBtnClicked(Utils.castParam(v, "doClick", 0, "blockBtnClicked", 0, ToggleButton.class));
      }
    });
    target.giftPanel_view = Utils.findRequiredView(source, R.id.giftsPanel_view, "field 'giftPanel_view'");
    target.gifts_recyclerView = Utils.findRequiredViewAsType(source, R.id.gifts_recyclerView, "field 'gifts_recyclerView'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.profile_content_ads, "field 'adView'", NativeContentAdView.class);
    // The message, gifts, store and call views are looked up only for their click handlers and are
    // never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.messageBtn, "method 'openChatWithUser'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openChatWithUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.giftsButton, "method 'onClickGiftsButton'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGiftsButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.goToStore_imageView, "method 'onClickStoreButton'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStoreButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.callBtn, "method 'callToUser'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callToUser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.mContactAvatar = null;
    target.favoriteBtn = null;
    target.friendBtn = null;
    target.blockBtn = null;
    target.giftPanel_view = null;
    target.gifts_recyclerView = null;
    target.adView = null;

    // Each listener is removed because the anonymous listeners hold the fragment. Any view that
    // outlives this binding would otherwise keep the fragment reachable.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}
