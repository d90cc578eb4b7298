/*
 * Binds the holder's text view and progress bar from a root view and later clears them; both
 * lookups are optional, so a layout missing either id leaves that field null instead of failing.
 */
package me.parlor.presentation.ui.base.adapter.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public final class EmptyHolder_ViewBinding implements Unbinder {
  private EmptyHolder target;

  public EmptyHolder_ViewBinding(EmptyHolder target, View source) {
    this.target = target;

    target.textView = Utils.findOptionalViewAsType(source, R.id.empty_text, "field 'textView'", TextView.class);
    target.prgoress = Utils.findOptionalViewAsType(source, R.id.content_progress, "field 'prgoress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EmptyHolder target = this.target;
    // A second unbind call throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.prgoress = null;
  }
}
