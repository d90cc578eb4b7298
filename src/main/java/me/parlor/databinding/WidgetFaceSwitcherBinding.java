/*
 * Binds the widget_face_switcher layout, a RelativeLayout root holding four UploadButtonWidget
 * children, into one object whose public final fields give direct access to those buttons. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up the buttons in
 * order from faceBtn1 to faceBtn4 and constructs the binding only once all four are found. The
 * root is cast to RelativeLayout, so binding a root of another type fails with a
 * ClassCastException.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;
import me.parlor.presentation.ui.widget.profile.UploadButtonWidget;

public final class WidgetFaceSwitcherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UploadButtonWidget faceBtn1;

  @NonNull
  public final UploadButtonWidget faceBtn2;

  @NonNull
  public final UploadButtonWidget faceBtn3;

  @NonNull
  public final UploadButtonWidget faceBtn4;

  private WidgetFaceSwitcherBinding(@NonNull RelativeLayout rootView,
      @NonNull UploadButtonWidget faceBtn1, @NonNull UploadButtonWidget faceBtn2,
      @NonNull UploadButtonWidget faceBtn3, @NonNull UploadButtonWidget faceBtn4) {
    this.rootView = rootView;
    this.faceBtn1 = faceBtn1;
    this.faceBtn2 = faceBtn2;
    this.faceBtn3 = faceBtn3;
    this.faceBtn4 = faceBtn4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFaceSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFaceSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params, and attaching happens below, so
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.widget_face_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFaceSwitcherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves the block, id still
    // holds the id that was not found. For example, with faceBtn2 and faceBtn4 both absent, the
    // message names faceBtn2.
    missingId: {
      id = R.id.faceBtn1;
      UploadButtonWidget faceBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn1 == null) {
        break missingId;
      }

      id = R.id.faceBtn2;
      UploadButtonWidget faceBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn2 == null) {
        break missingId;
      }

      id = R.id.faceBtn3;
      UploadButtonWidget faceBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn3 == null) {
        break missingId;
      }

      id = R.id.faceBtn4;
      UploadButtonWidget faceBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn4 == null) {
        break missingId;
      }

      return new WidgetFaceSwitcherBinding((RelativeLayout) rootView, faceBtn1, faceBtn2, faceBtn3,
          faceBtn4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
