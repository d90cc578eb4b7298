/*
 * Binds the item_sku_details layout to four typed child views: count, icon, price and title.
 * inflate creates the tree without letting the inflater attach it, optionally adds it to a parent,
 * then hands the root to bind. bind resolves the ids in order and either builds the instance or
 * throws naming the first missing one.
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

public final class ItemSkuDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView purchaseCount;

  @NonNull
  public final ImageView purchaseIcon;

  @NonNull
  public final TextView purchasePrice;

  @NonNull
  public final TextView purchaseTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemSkuDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView purchaseCount,
      @NonNull ImageView purchaseIcon, @NonNull TextView purchasePrice,
      @NonNull TextView purchaseTitle) {
    this.rootView = rootView;
    this.purchaseCount = purchaseCount;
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
  public static ItemSkuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root; attaching, when asked, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sku_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Field names match ItemPurchaseHistoryBinding, but the ids here are purchase_count and its
    // siblings, so a layout built for one binding fails the other's lookups.
    missingId: {
      id = R.id.purchase_count;
      TextView purchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCount == null) {
        break missingId;
      }

      id = R.id.purchase_icon;
      ImageView purchaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIcon == null) {
        break missingId;
      }

      id = R.id.purchase_price;
      TextView purchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (purchasePrice == null) {
        break missingId;
      }

      id = R.id.purchase_title;
      TextView purchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemSkuDetailsBinding((LinearLayout) rootView, purchaseCount, purchaseIcon,
          purchasePrice, purchaseTitle);
    }
    // Builds the message from the id left by the failing step, for example R.id.purchase_price
    // when the icon exists but the price view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
