/*
 * Wires a LoadingHolder's progress bar: the constructor finds it by id in the source view and
 * stores it in the holder, failing when it is missing or not a ProgressBar, and unbind clears it
 * again.
 */
package me.parlor.presentation.ui.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class BaseEmptyHolderRecyclerAdapter$LoadingHolder_ViewBinding implements Unbinder {
  private BaseEmptyHolderRecyclerAdapter.LoadingHolder target;

  @UiThread
  public BaseEmptyHolderRecyclerAdapter$LoadingHolder_ViewBinding(
      BaseEmptyHolderRecyclerAdapter.LoadingHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loadding_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseEmptyHolderRecyclerAdapter.LoadingHolder target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
