/*
 * Binds widget_purchase, a LinearLayout root holding four PurchaseItemWidget children, into a
 * holder whose public final fields expose each item. The inflate overloads inflate the layout and
 * route its root through bind. bind finds the items by id in the order awards, vipBackstages,
 * vipFans, votes, and creates the holder only when all four exist. A missing item raises a
 * NullPointerException naming its id, and a root that is not a LinearLayout fails the cast in
 * bind.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;
import me.parlor.presentation.ui.widget.store.PurchaseItemWidget;

public final class WidgetPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PurchaseItemWidget awardsPurchaseItem;

  @NonNull
  public final PurchaseItemWidget vipBackstagesPurchaseItem;

  @NonNull
  public final PurchaseItemWidget vipFansPurchaseItem;

  @NonNull
  public final PurchaseItemWidget votesPurchaseItem;

  /**
   * All four parameters share one type, so the call in bind must pass them in this order. A mix-up
   * would still compile and silently bind the wrong items.
   */
  private WidgetPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull PurchaseItemWidget awardsPurchaseItem,
      @NonNull PurchaseItemWidget vipBackstagesPurchaseItem,
      @NonNull PurchaseItemWidget vipFansPurchaseItem,
      @NonNull PurchaseItemWidget votesPurchaseItem) {
    this.rootView = rootView;
    this.awardsPurchaseItem = awardsPurchaseItem;
    this.vipBackstagesPurchaseItem = vipBackstagesPurchaseItem;
    this.vipFansPurchaseItem = vipFansPurchaseItem;
    this.votesPurchaseItem = votesPurchaseItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so the root passed to bind is always the
    // layout's own LinearLayout. True with a null parent throws there.
    View root = inflater.inflate(R.layout.widget_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.awardsPurchaseItem;
      PurchaseItemWidget awardsPurchaseItem = ViewBindings.findChildViewById(rootView, id);
      if (awardsPurchaseItem == null) {
        break missingId;
      }

      id = R.id.vipBackstagesPurchaseItem;
      PurchaseItemWidget vipBackstagesPurchaseItem = ViewBindings.findChildViewById(rootView, id);
      if (vipBackstagesPurchaseItem == null) {
        break missingId;
      }

      id = R.id.vipFansPurchaseItem;
      PurchaseItemWidget vipFansPurchaseItem = ViewBindings.findChildViewById(rootView, id);
      if (vipFansPurchaseItem == null) {
        break missingId;
      }

      id = R.id.votesPurchaseItem;
      PurchaseItemWidget votesPurchaseItem = ViewBindings.findChildViewById(rootView, id);
      if (votesPurchaseItem == null) {
        break missingId;
      }

      return new WidgetPurchaseBinding((LinearLayout) rootView, awardsPurchaseItem,
          vipBackstagesPurchaseItem, vipFansPurchaseItem, votesPurchaseItem);
    }
    // id is the one whose lookup failed, since it is set before each search and not changed after
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
