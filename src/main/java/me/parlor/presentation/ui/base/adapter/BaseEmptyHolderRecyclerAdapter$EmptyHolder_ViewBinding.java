/*
 * Wires an EmptyHolder to its views: the constructor finds the message TextView and progress bar
 * by id in the source view and stores them in the holder, failing if either is missing or of the
 * wrong type. unbind drops the holder reference and clears both fields.
 */
package me.parlor.presentation.ui.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class BaseEmptyHolderRecyclerAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private BaseEmptyHolderRecyclerAdapter.EmptyHolder target;

  @UiThread
  public BaseEmptyHolderRecyclerAdapter$EmptyHolder_ViewBinding(
      BaseEmptyHolderRecyclerAdapter.EmptyHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'textView'", TextView.class);
    target.prgoress = Utils.findRequiredViewAsType(source, R.id.content_progress, "field 'prgoress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseEmptyHolderRecyclerAdapter.EmptyHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.prgoress = null;
  }
}
