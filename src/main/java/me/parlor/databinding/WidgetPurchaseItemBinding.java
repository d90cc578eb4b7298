/*
 * Binds widget_purchase_item, a RelativeLayout root with a count TextView and an icon ImageView,
 * into a holder with one public final field for each. inflate creates the layout and passes its
 * root to bind. bind finds purchaseCount and then purchaseIcon and builds the holder, or throws a
 * NullPointerException naming the first missing id.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class WidgetPurchaseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView purchaseCount;

  @NonNull
  public final ImageView purchaseIcon;

  private WidgetPurchaseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView purchaseCount, @NonNull ImageView purchaseIcon) {
    this.rootView = rootView;
    this.purchaseCount = purchaseCount;
    this.purchaseIcon = purchaseIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is left to addView, so a true flag
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.widget_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPurchaseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.purchaseCount;
      TextView purchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCount == null) {
        break missingId;
      }

      id = R.id.purchaseIcon;
      ImageView purchaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIcon == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, so binding another root type
      // throws a ClassCastException even when both children exist.
      return new WidgetPurchaseItemBinding((RelativeLayout) rootView, purchaseCount, purchaseIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
