/*
 * Gives typed access to the views of the ad_content_small layout: a FrameLayout root holding a
 * NativeAdView and its logo, image, headline, advertiser, body and call-to-action views. Both
 * inflate overloads end in bind, which looks up each view by ID inside the root and builds the
 * binding only if all seven are found. If any lookup fails, bind throws and names the first
 * missing ID. The binding keeps the views it was given and does no later lookups.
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

public final class AdContentSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeAdView nativeContentViewAdSmall;

  @NonNull
  public final ImageView contentAdLogo;

  @NonNull
  public final ImageView contentAdImage;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView contentAdAdvertiser;

  @NonNull
  public final TextView contentAdBody;

  @NonNull
  public final Button contentAdCallToAction;

  /**
   * Private, so an instance comes only from bind, which has already checked every argument for
   * null.
   */
  private AdContentSmallBinding(@NonNull FrameLayout rootView, @NonNull NativeAdView nativeContentViewAdSmall, @NonNull ImageView contentAdLogo, @NonNull ImageView contentAdImage, @NonNull TextView adHeadline, @NonNull TextView contentAdAdvertiser, @NonNull TextView contentAdBody, @NonNull Button contentAdCallToAction) {
    this.rootView = rootView;
    this.nativeContentViewAdSmall = nativeContentViewAdSmall;
    this.contentAdLogo = contentAdLogo;
    this.contentAdImage = contentAdImage;
    this.adHeadline = adHeadline;
    this.contentAdAdvertiser = contentAdAdvertiser;
    this.contentAdBody = contentAdBody;
    this.contentAdCallToAction = contentAdCallToAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContentSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContentSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it, and attaching is
    // left to the next step. Because of this, a true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.ad_content_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContentSmallBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the ID being searched. The message therefore names the first missing view in this
    // lookup order, even if later ones are missing too.
    missingId: {
      id = R.id.native_content_view_ad_small;
      NativeAdView nativeContentViewAdSmall = ViewBindings.findChildViewById(rootView, id);
      if (nativeContentViewAdSmall == null) {
        break missingId;
      }

      id = R.id.content_ad_logo;
      ImageView contentAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentAdLogo == null) {
        break missingId;
      }

      id = R.id.content_ad_image;
      ImageView contentAdImage = ViewBindings.findChildViewById(rootView, id);
      if (contentAdImage == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.content_ad_advertiser;
      TextView contentAdAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (contentAdAdvertiser == null) {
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

      // The cast requires the view given to bind to be a FrameLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new AdContentSmallBinding((FrameLayout) rootView, nativeContentViewAdSmall, contentAdLogo, contentAdImage, adHeadline, contentAdAdvertiser, contentAdBody, contentAdCallToAction);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
