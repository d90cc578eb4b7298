/*
 * Binds the celebrity profile screen: a RelativeLayout root with ten required child views and one
 * included sub-layout. inflate builds the tree and passes it to bind. bind resolves each child by
 * id in a fixed order and stops at the first that is missing. The included layout is bound through
 * ViewCelebrityBadgeBinding.bind and stored as a nested binding rather than a plain view. A
 * finished instance therefore holds non-null references to every listed view.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.phillipcalvin.iconbutton.IconButton;

import me.parlor.R;
import me.parlor.presentation.ui.widget.progress.ProgressWidget;

public final class FragmentCelebrityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout advBannerContainer;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final IconButton callBtn;

  @NonNull
  public final ImageView celebrityAvatar;

  @NonNull
  public final SwitchCompat following;

  /**
   * A nested binding for the included badge layout, so callers reach its views through this object
   * instead of looking them up again.
   */
  @NonNull
  public final ViewCelebrityBadgeBinding include2;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final IconButton messageBtn;

  @NonNull
  public final ProgressWidget progressWidget;

  @NonNull
  public final ToggleButton vipclubBtn;

  @NonNull
  public final TextView vipclubCreditsLabel;

  /**
   * Private, so every instance comes from bind with all references, including the nested binding,
   * already resolved.
   */
  private FragmentCelebrityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout advBannerContainer, @NonNull LinearLayout bottomPanel,
      @NonNull IconButton callBtn, @NonNull ImageView celebrityAvatar,
      @NonNull SwitchCompat following, @NonNull ViewCelebrityBadgeBinding include2,
      @NonNull TextView liveLabel, @NonNull IconButton messageBtn,
      @NonNull ProgressWidget progressWidget, @NonNull ToggleButton vipclubBtn,
      @NonNull TextView vipclubCreditsLabel) {
    this.rootView = rootView;
    this.advBannerContainer = advBannerContainer;
    this.bottomPanel = bottomPanel;
    this.callBtn = callBtn;
    this.celebrityAvatar = celebrityAvatar;
    this.following = following;
    this.include2 = include2;
    this.liveLabel = liveLabel;
    this.messageBtn = messageBtn;
    this.progressWidget = progressWidget;
    this.vipclubBtn = vipclubBtn;
    this.vipclubCreditsLabel = vipclubCreditsLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCelebrityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCelebrityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflation so that a parent only supplies layout parameters;
    // attachToParent true calls addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_celebrity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCelebrityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups follow the field order from the banner container to the credits label; the message
    // names only the first missing id in that order.
    missingId: {
      id = R.id.adv_banner_container;
      RelativeLayout advBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (advBannerContainer == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.callBtn;
      IconButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.celebrityAvatar;
      ImageView celebrityAvatar = ViewBindings.findChildViewById(rootView, id);
      if (celebrityAvatar == null) {
        break missingId;
      }

      id = R.id.following;
      SwitchCompat following = ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      // The include is found as a plain View first, so a missing include is reported by id like
      // any other child before its own binding is attempted.
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Runs before the later lookups, so any exception thrown by the nested bind passes straight
      // out of this method, even if views further down are also missing.
      ViewCelebrityBadgeBinding binding_include2 = ViewCelebrityBadgeBinding.bind(include2);

      id = R.id.liveLabel;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.messageBtn;
      IconButton messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.progressWidget;
      ProgressWidget progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      id = R.id.vipclubBtn;
      ToggleButton vipclubBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipclubBtn == null) {
        break missingId;
      }

      id = R.id.vipclubCreditsLabel;
      TextView vipclubCreditsLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipclubCreditsLabel == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentCelebrityBinding((RelativeLayout) rootView, advBannerContainer,
          bottomPanel, callBtn, celebrityAvatar, following, binding_include2, liveLabel, messageBtn,
          progressWidget, vipclubBtn, vipclubCreditsLabel);
    }
    // Converts the id held when the block was left into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
