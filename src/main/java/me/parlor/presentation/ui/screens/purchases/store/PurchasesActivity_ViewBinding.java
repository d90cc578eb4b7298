/*
 * Connects the store activity's product list, toolbar, credit and coin counters and history button
 * to its fields, and nulls all five on unbind. A repeated unbind throws because the target
 * reference is cleared on the first call.
 */
package me.parlor.presentation.ui.screens.purchases.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class PurchasesActivity_ViewBinding implements Unbinder {
  private PurchasesActivity target;

  @UiThread
  public PurchasesActivity_ViewBinding(PurchasesActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasesActivity_ViewBinding(PurchasesActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolbar'", Toolbar.class);
    target.creditsCount_textView = Utils.findRequiredViewAsType(source, R.id.creditsCount_textView, "field 'creditsCount_textView'", TextView.class);
    target.coinsCount_textView = Utils.findRequiredViewAsType(source, R.id.coinsCount_textView, "field 'coinsCount_textView'", TextView.class);
    target.history_button = Utils.findRequiredViewAsType(source, R.id.history_button, "field 'history_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first turns any later unbind into an IllegalStateException rather than a
    // silent no-op.
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.creditsCount_textView = null;
    target.coinsCount_textView = null;
    target.history_button = null;
  }
}
