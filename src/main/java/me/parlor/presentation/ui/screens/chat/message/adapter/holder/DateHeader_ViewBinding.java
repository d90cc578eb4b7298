/*
 * ButterKnife binding for DateHeader: the constructor looks up the required text view and stores
 * it in the holder, failing if the layout lacks it. unbind clears the field, and a second unbind
 * throws because target is already null.
 */
package me.parlor.presentation.ui.screens.chat.message.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class DateHeader_ViewBinding implements Unbinder {
  private DateHeader target;

  public DateHeader_ViewBinding(DateHeader target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.textView, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    DateHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
