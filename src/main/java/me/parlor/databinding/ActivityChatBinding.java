/*
 * Wraps the chat screen layout in typed fields: the ad footer, the attach, gift and send controls,
 * the message input, the block overlay, the VIP toggle and two included sub-layouts. inflate
 * builds R.layout.activity_chat and calls bind, which looks up each required view in a fixed
 * order. The gift panel and the messages content are wrapped in their own bindings. A missing view
 * aborts with a NullPointerException naming it, so a returned binding has every field set.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;
import me.parlor.ui.ads.NativeSmallAdViewContainer;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeSmallAdViewContainer admobNativeKeyMessagesCompose;

  @NonNull
  public final AppCompatImageView attachButton;

  @NonNull
  public final FrameLayout blockLayout;

  @NonNull
  public final FrameLayout bottomControlPanel;

  @NonNull
  public final AppCompatTextView celebrityGift;

  @NonNull
  public final AppCompatImageView giftButton;

  /**
   * Nested binding over the included gift panel, so its children are reached through this object
   * instead of the chat root.
   */
  @NonNull
  public final ComponentGiftPanelBinding giftPanel;

  /**
   * Nested binding for the view with id include, built by ContentLceMassagesBinding.bind.
   */
  @NonNull
  public final ContentLceMassagesBinding include;

  @NonNull
  public final EmojiEditText inputEditText;

  @NonNull
  public final LinearLayout messageInputLayout;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind reuses the root for it.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView sendButton;

  @NonNull
  public final ToggleButton vipBtn;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeSmallAdViewContainer admobNativeKeyMessagesCompose,
      @NonNull AppCompatImageView attachButton, @NonNull FrameLayout blockLayout,
      @NonNull FrameLayout bottomControlPanel, @NonNull AppCompatTextView celebrityGift,
      @NonNull AppCompatImageView giftButton, @NonNull ComponentGiftPanelBinding giftPanel,
      @NonNull ContentLceMassagesBinding include, @NonNull EmojiEditText inputEditText,
      @NonNull LinearLayout messageInputLayout, @NonNull ConstraintLayout parentLayout,
      @NonNull AppCompatTextView sendButton, @NonNull ToggleButton vipBtn) {
    this.rootView = rootView;
    this.admobNativeKeyMessagesCompose = admobNativeKeyMessagesCompose;
    this.attachButton = attachButton;
    this.blockLayout = blockLayout;
    this.bottomControlPanel = bottomControlPanel;
    this.celebrityGift = celebrityGift;
    this.giftButton = giftButton;
    this.giftPanel = giftPanel;
    this.include = include;
    this.inputEditText = inputEditText;
    this.messageInputLayout = messageInputLayout;
    this.parentLayout = parentLayout;
    this.sendButton = sendButton;
    this.vipBtn = vipBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and the add is done just after. attachToParent with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so leaving the block through a break tells the code below
    // which view was absent. When several are missing, the first one in this order, starting with
    // the ad footer, is the one reported.
    missingId: {
      id = R.id.admobNativeKeyMessagesCompose;
      NativeSmallAdViewContainer admobNativeKeyMessagesCompose = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeKeyMessagesCompose == null) {
        break missingId;
      }

      id = R.id.attach_button;
      AppCompatImageView attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.blockLayout;
      FrameLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.bottom_control_panel;
      FrameLayout bottomControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlPanel == null) {
        break missingId;
      }

      id = R.id.celebrity_gift;
      AppCompatTextView celebrityGift = ViewBindings.findChildViewById(rootView, id);
      if (celebrityGift == null) {
        break missingId;
      }

      id = R.id.gift_button;
      AppCompatImageView giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.gift_panel;
      View giftPanel = ViewBindings.findChildViewById(rootView, id);
      if (giftPanel == null) {
        break missingId;
      }
      // The include root is checked for null first, and the nested bind then validates the gift
      // panel's own children and may throw its own missing-view error.
      ComponentGiftPanelBinding binding_giftPanel = ComponentGiftPanelBinding.bind(giftPanel);

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The same two-step pattern applies to the messages include: find its root, then let
      // ContentLceMassagesBinding.bind check its inner views.
      ContentLceMassagesBinding binding_include = ContentLceMassagesBinding.bind(include);

      id = R.id.input_editText;
      EmojiEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.message_input_layout;
      LinearLayout messageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast, not looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.send_button;
      AppCompatTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.vipBtn;
      ToggleButton vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      // Both parentLayout and the first argument are the root, so rootView and parentLayout end up
      // as the same view.
      return new ActivityChatBinding((ConstraintLayout) rootView, admobNativeKeyMessagesCompose,
          attachButton, blockLayout, bottomControlPanel, celebrityGift, giftButton, binding_giftPanel,
          binding_include, inputEditText, messageInputLayout, parentLayout, sendButton, vipBtn);
    }
    // getResourceName converts the remembered id into its resource name, so the message says which
    // view is missing instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
