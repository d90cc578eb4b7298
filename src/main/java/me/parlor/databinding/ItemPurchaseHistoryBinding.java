/*
 * Binds the item_purchase_history layout, exposing its count, description, icon, price and title
 * views as final fields. The inflate overloads build the view tree and pass the root to bind. bind
 * finds each child by id in turn and returns a populated instance or throws for the first id it
 * cannot find.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ItemPurchaseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView purchaseCount;

  @NonNull
  public final TextView purchaseDescription;

  @NonNull
  public final ImageView purchaseIcon;

  @NonNull
  public final TextView purchasePrice;

  @NonNull
  public final TextView purchaseTitle;

  /**
   * Called only from bind once all five lookups are non-null.
   */
  private ItemPurchaseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView purchaseCount, @NonNull TextView purchaseDescription,
      @NonNull ImageView purchaseIcon, @NonNull TextView purchasePrice,
      @NonNull TextView purchaseTitle) {
    this.rootView = rootView;
    this.purchaseCount = purchaseCount;
    this.purchaseDescription = purchaseDescription;
    this.purchaseIcon = purchaseIcon;
    this.purchasePrice = purchasePrice;
    this.purchaseTitle = purchaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params come from the layout alone, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.item_purchase_history, parent, false);
    if (attachToParent) {
      // Attaching after inflation stands in for the inflater attaching, but needs parent to be
      // non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Order matters only for the message: if purchaseDescription and purchaseIcon are both absent,
    // the exception names purchaseDescription because it is checked first.
    missingId: {
      id = R.id.purchaseCount;
      TextView purchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCount == null) {
        break missingId;
      }

      id = R.id.purchaseDescription;
      TextView purchaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDescription == null) {
        break missingId;
      }

      id = R.id.purchaseIcon;
      ImageView purchaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIcon == null) {
        break missingId;
      }

      id = R.id.purchasePrice;
      TextView purchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (purchasePrice == null) {
        break missingId;
      }

      id = R.id.purchaseTitle;
      TextView purchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemPurchaseHistoryBinding((LinearLayout) rootView, purchaseCount,
          purchaseDescription, purchaseIcon, purchasePrice, purchaseTitle);
    }
    // Reached only by a break, with id holding the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
