/*
 * Binds the header row's title TextView onto a ContactAdapter.HeaderViewHolder from an inflated
 * view, and unbind clears that reference again. The lookup runs in the constructor, so the header
 * layout must contain headerTitle as a TextView.
 */
package me.parlor.presentation.ui.adapters.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class ContactAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ContactAdapter.HeaderViewHolder target;

  public ContactAdapter$HeaderViewHolder_ViewBinding(ContactAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes a second unbind call throw instead of running
    // twice.
    this.target = null;

    target.mTitle = null;
  }
}
