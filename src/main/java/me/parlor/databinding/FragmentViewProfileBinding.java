/*
 * Binds the profile view layout, a RelativeLayout root with an ad container, an avatar and a
 * bottom panel. It also holds block, favorite and friend toggle buttons, call, gift and message
 * buttons, and an included gift panel. Both inflate overloads end in bind, which looks up ten
 * children in order and stops at the first missing one with an exception naming its id. The
 * included gift panel is found as a plain view and wrapped in its own ComponentGiftPanelBinding,
 * so its inner views are reached through includeGiftPanel rather than through fields here.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import me.parlor.R;
import me.parlor.ui.ads.NativeSmallAdViewContainer;

public final class FragmentViewProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required: a layout without this ad container fails in bind before any button is searched,
   * since it is looked up first.
   */
  @NonNull
  public final NativeSmallAdViewContainer admobNativeKeyOtherProfileFooter;

  @NonNull
  public final AppCompatToggleButton blockBtn;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final MaterialButton callBtn;

  @NonNull
  public final ImageView contactAvatar;

  /**
   * favoriteBtn, friendBtn and blockBtn share the AppCompatToggleButton type and are told apart
   * only by their ids.
   */
  @NonNull
  public final AppCompatToggleButton favoriteBtn;

  @NonNull
  public final AppCompatToggleButton friendBtn;

  @NonNull
  public final MaterialButton giftsButton;

  /**
   * A nested binding built by ComponentGiftPanelBinding.bind from the view found under
   * include_gift_panel, not a view itself.
   */
  @NonNull
  public final ComponentGiftPanelBinding includeGiftPanel;

  @NonNull
  public final MaterialButton messageBtn;

  private FragmentViewProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull NativeSmallAdViewContainer admobNativeKeyOtherProfileFooter,
      @NonNull AppCompatToggleButton blockBtn, @NonNull LinearLayout bottomPanel,
      @NonNull MaterialButton callBtn, @NonNull ImageView contactAvatar,
      @NonNull AppCompatToggleButton favoriteBtn, @NonNull AppCompatToggleButton friendBtn,
      @NonNull MaterialButton giftsButton, @NonNull ComponentGiftPanelBinding includeGiftPanel,
      @NonNull MaterialButton messageBtn) {
    this.rootView = rootView;
    this.admobNativeKeyOtherProfileFooter = admobNativeKeyOtherProfileFooter;
    this.blockBtn = blockBtn;
    this.bottomPanel = bottomPanel;
    this.callBtn = callBtn;
    this.contactAvatar = contactAvatar;
    this.favoriteBtn = favoriteBtn;
    this.friendBtn = friendBtn;
    this.giftsButton = giftsButton;
    this.includeGiftPanel = includeGiftPanel;
    this.messageBtn = messageBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. A requested attach happens through addView afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewProfileBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides the reported id. If blockBtn and messageBtn are both absent, blockBtn
      // is named, because it is searched second and messageBtn last.
      id = R.id.admobNativeKeyOtherProfileFooter;
      NativeSmallAdViewContainer admobNativeKeyOtherProfileFooter = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeKeyOtherProfileFooter == null) {
        break missingId;
      }

      id = R.id.blockBtn;
      AppCompatToggleButton blockBtn = ViewBindings.findChildViewById(rootView, id);
      if (blockBtn == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.callBtn;
      MaterialButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.contactAvatar;
      ImageView contactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatar == null) {
        break missingId;
      }

      id = R.id.favoriteBtn;
      AppCompatToggleButton favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.friendBtn;
      AppCompatToggleButton friendBtn = ViewBindings.findChildViewById(rootView, id);
      if (friendBtn == null) {
        break missingId;
      }

      id = R.id.giftsButton;
      MaterialButton giftsButton = ViewBindings.findChildViewById(rootView, id);
      if (giftsButton == null) {
        break missingId;
      }

      id = R.id.include_gift_panel;
      // Typed as a plain View, which is what ComponentGiftPanelBinding.bind is given below.
      View includeGiftPanel = ViewBindings.findChildViewById(rootView, id);
      if (includeGiftPanel == null) {
        break missingId;
      }
      // The nested bind runs before messageBtn is searched. Any exception it throws propagates
      // directly instead of through the missingId block, ahead of a missing messageBtn.
      ComponentGiftPanelBinding binding_includeGiftPanel = ComponentGiftPanelBinding.bind(includeGiftPanel);

      id = R.id.messageBtn;
      MaterialButton messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      // All ten children are present here, and includeGiftPanel receives the nested binding, not
      // the raw view found above.
      return new FragmentViewProfileBinding((RelativeLayout) rootView,
          admobNativeKeyOtherProfileFooter, blockBtn, bottomPanel, callBtn, contactAvatar,
          favoriteBtn, friendBtn, giftsButton, binding_includeGiftPanel, messageBtn);
    }
    // Only a break lands here, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
