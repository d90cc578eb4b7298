/*
 * Wraps the row_premium_label layout, a FrameLayout root holding a close button, an image, a label
 * view and a text view, as typed fields. inflate builds the layout and calls bind, and bind may
 * also wrap an existing view. bind looks up the four children in field order and throws on the
 * first missing one, so the constructor only ever receives non-null views.
 */
package me.parlor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.ui.R;

public final class RowPremiumLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView imgPremiumLabel;

  @NonNull
  public final View premiumLabel;

  @NonNull
  public final AppCompatTextView txtPremiumLabel;

  private RowPremiumLabelBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView imgPremiumLabel,
      @NonNull View premiumLabel, @NonNull AppCompatTextView txtPremiumLabel) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgPremiumLabel = imgPremiumLabel;
    this.premiumLabel = premiumLabel;
    this.txtPremiumLabel = txtPremiumLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPremiumLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the row is created detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPremiumLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means a null parent is fine unless
    // attachToParent is true, in which case addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_premium_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPremiumLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order btnClose, imgPremiumLabel, premiumLabel, txtPremiumLabel; if both
    // premiumLabel and txtPremiumLabel are absent, the error names premiumLabel, because it is
    // searched first.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgPremiumLabel;
      AppCompatImageView imgPremiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumLabel == null) {
        break missingId;
      }

      id = R.id.premiumLabel;
      View premiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (premiumLabel == null) {
        break missingId;
      }

      id = R.id.txtPremiumLabel;
      AppCompatTextView txtPremiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException after all four
      // children were found.
      return new RowPremiumLabelBinding((FrameLayout) rootView, btnClose, imgPremiumLabel,
          premiumLabel, txtPremiumLabel);
    }
    // getResourceName gives a readable name such as me.parlor.ui:id/btnClose for the id that
    // failed, which the exception message includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
