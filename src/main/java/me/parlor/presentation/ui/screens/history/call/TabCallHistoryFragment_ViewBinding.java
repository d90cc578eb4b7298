/*
 * Binds the call history tab's swipe-to-refresh layout and record list onto the fragment after the
 * base fragment binding has run, and clears them on unbind.
 */
package me.parlor.presentation.ui.screens.history.call;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.base.fragment.CustomBaseDiMvpFragment_ViewBinding;

public class TabCallHistoryFragment_ViewBinding extends CustomBaseDiMvpFragment_ViewBinding {
  private TabCallHistoryFragment target;

  @UiThread
  public TabCallHistoryFragment_ViewBinding(TabCallHistoryFragment target, View source) {
    super(target, source);
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabCallHistoryFragment target = this.target;
    // Once target is nulled, any repeat call throws here before touching fields or the base
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // Base fields are released only after this class's own, mirroring the constructor order.
    super.unbind();
  }
}
