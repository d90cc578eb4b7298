/*
 * Looks up the widget's icon and count views by id and assigns them to its fields, then nulls them
 * again on unbind; each lookup throws if the view is missing or has another type.
 */
package me.parlor.presentation.ui.widget.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class PurchaseItemWidget_ViewBinding implements Unbinder {
  private PurchaseItemWidget target;

  /**
   * Uses the widget itself as the root to search for its children.
   */
  public PurchaseItemWidget_ViewBinding(PurchaseItemWidget target) {
    this(target, target);
  }

  public PurchaseItemWidget_ViewBinding(PurchaseItemWidget target, View source) {
    this.target = target;

    target.mPurchaseIcon = Utils.findRequiredViewAsType(source, R.id.purchaseIcon, "field 'mPurchaseIcon'", ImageView.class);
    target.mPurchaseCount = Utils.findRequiredViewAsType(source, R.id.purchaseCount, "field 'mPurchaseCount'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseItemWidget target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPurchaseIcon = null;
    target.mPurchaseCount = null;
  }
}
