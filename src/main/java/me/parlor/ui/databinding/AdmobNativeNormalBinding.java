/*
 * Wraps the views of the admob_native_normal layout so callers can reach each native-ad part
 * through a typed field rather than by id. Callers either inflate the layout, which then calls
 * bind, or pass an existing view straight to bind. bind looks up all eight child views, and if any
 * is absent it throws and builds no binding, so a binding always has every field set. The layout
 * root must be a NativeAdView, which getRoot returns.
 */
package me.parlor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import me.parlor.ui.R;

public final class AdmobNativeNormalBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final AppCompatTextView adLabel;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final AppCompatTextView contentAdAdvertiser;

  @NonNull
  public final AppCompatTextView contentAdBody;

  @NonNull
  public final AppCompatTextView contentAdCallToAction;

  @NonNull
  public final AppCompatImageView contentAdLogo;

  @NonNull
  public final MediaView contentAdMedia;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private AdmobNativeNormalBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adHeadline, @NonNull AppCompatTextView adLabel,
      @NonNull Barrier barrierBottom, @NonNull AppCompatTextView contentAdAdvertiser,
      @NonNull AppCompatTextView contentAdBody, @NonNull AppCompatTextView contentAdCallToAction,
      @NonNull AppCompatImageView contentAdLogo, @NonNull MediaView contentAdMedia) {
    this.rootView = rootView;
    this.adHeadline = adHeadline;
    this.adLabel = adLabel;
    this.barrierBottom = barrierBottom;
    this.contentAdAdvertiser = contentAdAdvertiser;
    this.contentAdBody = contentAdBody;
    this.contentAdCallToAction = contentAdCallToAction;
    this.contentAdLogo = contentAdLogo;
    this.contentAdMedia = contentAdMedia;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflated root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added afterwards, so when attachToParent is
    // true the parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.admob_native_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNativeNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path below, with id still holding the lookup
    // that failed, because each id is stored before its search.
    missingId: {
      id = R.id.ad_headline;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when nothing
      // matches, which sends control to the error path.
      AppCompatTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_label;
      AppCompatTextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.content_ad_advertiser;
      AppCompatTextView contentAdAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (contentAdAdvertiser == null) {
        break missingId;
      }

      id = R.id.content_ad_body;
      AppCompatTextView contentAdBody = ViewBindings.findChildViewById(rootView, id);
      if (contentAdBody == null) {
        break missingId;
      }

      id = R.id.content_ad_call_to_action;
      AppCompatTextView contentAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (contentAdCallToAction == null) {
        break missingId;
      }

      id = R.id.content_ad_logo;
      AppCompatImageView contentAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentAdLogo == null) {
        break missingId;
      }

      id = R.id.content_ad_media;
      MediaView contentAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (contentAdMedia == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NativeAdView; any other root type makes it throw a
      // ClassCastException even when all children were found.
      return new AdmobNativeNormalBinding((NativeAdView) rootView, adHeadline, adLabel,
          barrierBottom, contentAdAdvertiser, contentAdBody, contentAdCallToAction, contentAdLogo,
          contentAdMedia);
    }
    // Resources.getResourceName turns the numeric id into a readable name of the form
    // package:type/entry, for example me.parlor.ui:id/ad_label when the ad_label lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a null field, so callers never see
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
