/*
 * Connects CelebrityProfileFragment's annotated fields and click handlers to its inflated layout,
 * and undoes that on unbind. The constructor looks up each id in the source view, assigns the
 * typed fields on the target, and sets debouncing click listeners. These listeners forward to
 * onVipClubBtnClicked, callBtnClicked and messageBtnClicked. unbind nulls those fields and removes
 * the listeners, and a second call throws IllegalStateException.
 */
package me.parlor.presentation.ui.screens.celebrity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.widget.progress.ProgressWidget;

public class CelebrityProfileFragment_ViewBinding implements Unbinder {
  private CelebrityProfileFragment target;

  /**
   * These three views are held only so unbind can remove their click listeners. The call and
   * message buttons have no field on the fragment.
   */
  private View vipclubBtnView;
  private View callBtnView;
  private View messageBtnView;

  public CelebrityProfileFragment_ViewBinding(final CelebrityProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is missing from the
    // layout or the view has a different type.
    target.mProgressWidget = Utils.findRequiredViewAsType(source, R.id.progressWidget, "field 'mProgressWidget'", ProgressWidget.class);
    target.mCelebrityAvatar = Utils.findRequiredViewAsType(source, R.id.celebrityAvatar, "field 'mCelebrityAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vipclubBtn, "field 'mVipclubBtn' and method 'onVipClubBtnClicked'");
    target.mVipclubBtn = Utils.castView(view, R.id.vipclubBtn, "field 'mVipclubBtn'", ToggleButton.class);
    vipclubBtnView = view;
    // The debouncing listener ignores a click until the previous click's reset has run on the main
    // thread, so a fast double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVipClubBtnClicked();
      }
    });
    target.mVipclubCreditsLabel = Utils.findRequiredViewAsType(source, R.id.vipclubCreditsLabel, "field 'mVipclubCreditsLabel'", TextView.class);
    target.mLiveLabel = Utils.findRequiredViewAsType(source, R.id.liveLabel, "field 'mLiveLabel'", TextView.class);
    target.mAdvBannerContainer = Utils.findRequiredViewAsType(source, R.id.adv_banner_container, "field 'mAdvBannerContainer'", RelativeLayout.class);
    target.mFollowingSwitch = Utils.findRequiredViewAsType(source, R.id.following, "field 'mFollowingSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.callBtn, "method 'callBtnClicked'");
    callBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.messageBtn, "method 'messageBtnClicked'");
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CelebrityProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.mProgressWidget = null;
    target.mCelebrityAvatar = null;
    target.mVipclubBtn = null;
    target.mVipclubCreditsLabel = null;
    target.mLiveLabel = null;
    target.mAdvBannerContainer = null;
    target.mFollowingSwitch = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // classes.
    vipclubBtnView.setOnClickListener(null);
    vipclubBtnView = null;
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
  }
}
