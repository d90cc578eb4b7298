/*
 * Butter Knife binding for PurchasesHistoryActivity. The constructor looks up the toolbar under
 * the given root, which is the activity's decor view by default, and unbind clears it.
 */
package me.parlor.presentation.ui.screens.purchases.history;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

/**
 * Binds the Toolbar with id my_toolbar into toolbar.
 */
public class PurchasesHistoryActivity_ViewBinding implements Unbinder {
  private PurchasesHistoryActivity target;

  public PurchasesHistoryActivity_ViewBinding(PurchasesHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchasesHistoryActivity_ViewBinding(PurchasesHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or has another type, and the string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PurchasesHistoryActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
