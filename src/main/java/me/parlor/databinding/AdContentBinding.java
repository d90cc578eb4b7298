/*
 * Gives typed access to the views of the ad_content layout: a native ad view wrapping a logo,
 * headline, advertiser, image, body text and a call-to-action button. inflate loads the layout and
 * passes its root to bind. bind fetches each required view by id, in declaration order, and builds
 * the binding only when all seven exist. Otherwise it throws a NullPointerException whose message
 * holds the full name of the first missing id.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import me.parlor.R;

public final class AdContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The native ad view is a descendant of the FrameLayout root, not the root itself.
   */
  @NonNull
  public final NativeAdView nativeContentViewAdd;

  @NonNull
  public final ImageView contentAdLogo;

  @NonNull
  public final TextView contentAdHeadline;

  @NonNull
  public final TextView contentAdAdvertiser;

  @NonNull
  public final ImageView contentAdImage;

  @NonNull
  public final TextView contentAdBody;

  @NonNull
  public final Button contentAdCallToAction;

  /**
   * Private, so a binding cannot exist with any of these views left out.
   */
  private AdContentBinding(@NonNull FrameLayout rootView, @NonNull NativeAdView nativeContentViewAdd, @NonNull ImageView contentAdLogo, @NonNull TextView contentAdHeadline, @NonNull TextView contentAdAdvertiser, @NonNull ImageView contentAdImage, @NonNull TextView contentAdBody, @NonNull Button contentAdCallToAction) {
    this.rootView = rootView;
    this.nativeContentViewAdd = nativeContentViewAdd;
    this.contentAdLogo = contentAdLogo;
    this.contentAdHeadline = contentAdHeadline;
    this.contentAdAdvertiser = contentAdAdvertiser;
    this.contentAdImage = contentAdImage;
    this.contentAdBody = contentAdBody;
    this.contentAdCallToAction = contentAdCallToAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate; the returned root is not added to any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so layout params still come from the
    // parent.
    View root = inflater.inflate(R.layout.ad_content, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContentBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the failure message points at the right view.
    int id;
    // Each null check breaks out of this block, skipping the constructor call at its end.
    missingId: {
      id = R.id.native_content_view_add;
      // findChildViewById walks the root's subtree, so views inside the native ad view are found
      // too.
      NativeAdView nativeContentViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (nativeContentViewAdd == null) {
        break missingId;
      }

      id = R.id.content_ad_logo;
      ImageView contentAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentAdLogo == null) {
        break missingId;
      }

      id = R.id.content_ad_headline;
      TextView contentAdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (contentAdHeadline == null) {
        break missingId;
      }

      id = R.id.content_ad_advertiser;
      TextView contentAdAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (contentAdAdvertiser == null) {
        break missingId;
      }

      id = R.id.content_ad_image;
      ImageView contentAdImage = ViewBindings.findChildViewById(rootView, id);
      if (contentAdImage == null) {
        break missingId;
      }

      id = R.id.content_ad_body;
      TextView contentAdBody = ViewBindings.findChildViewById(rootView, id);
      if (contentAdBody == null) {
        break missingId;
      }

      id = R.id.content_ad_call_to_action;
      Button contentAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (contentAdCallToAction == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a FrameLayout for the cast
      // to work.
      return new AdContentBinding((FrameLayout) rootView, nativeContentViewAdd, contentAdLogo, contentAdHeadline, contentAdAdvertiser, contentAdImage, contentAdBody, contentAdCallToAction);
    }
    // A missing headline, for example, yields the name me.parlor:id/content_ad_headline in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
