/*
 * Gives typed access to the views of the ad_content_media layout: a native ad view with a
 * headline, a media view, body text and a call-to-action button. bind resolves each required id in
 * turn. If one is absent, it throws a NullPointerException naming it, and inflate always goes
 * through bind.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import me.parlor.R;

public final class AdContentMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeAdView nativeContentViewAdd;

  @NonNull
  public final TextView adHeadline;

  /**
   * MediaView is the ads library's view for an ad's image or video.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  /**
   * Only bind calls this, after every argument has been found.
   */
  private AdContentMediaBinding(@NonNull FrameLayout rootView, @NonNull NativeAdView nativeContentViewAdd, @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull TextView adBody, @NonNull Button adCallToAction) {
    this.rootView = rootView;
    this.nativeContentViewAdd = nativeContentViewAdd;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; the root is added below, separately, when asked.
    View root = inflater.inflate(R.layout.ad_content_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContentMediaBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id that failed is still readable after a break.
    int id;
    missingId: {
      id = R.id.native_content_view_add;
      NativeAdView nativeContentViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (nativeContentViewAdd == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // Fails like the other lookups if the layout has no ad_media view.
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      // All five views were found. The root must be a FrameLayout, or the cast throws.
      return new AdContentMediaBinding((FrameLayout) rootView, nativeContentViewAdd, adHeadline, adMedia, adBody, adCallToAction);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
