/*
 * Assigns ErrorHolder's text and retry button fields from views looked up by id in the source
 * view, and clears them again on unbind. The lookups are required, so a missing view, or one of
 * the wrong type, fails while the binding is constructed.
 */
package me.parlor.presentation.ui.base.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class ErrorHolder_ViewBinding implements Unbinder {
  private ErrorHolder target;

  @UiThread
  public ErrorHolder_ViewBinding(ErrorHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'textView'", TextView.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ErrorHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.retry = null;
  }
}
