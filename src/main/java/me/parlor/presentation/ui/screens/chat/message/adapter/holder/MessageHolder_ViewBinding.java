/*
 * ButterKnife binding for the base holder: the constructor finds the time text view and the VIP
 * image view, each required and type-checked, and unbind nulls them. Subclass bindings extend it
 * and call super, so these two fields are set and cleared for them too.
 */
package me.parlor.presentation.ui.screens.chat.message.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class MessageHolder_ViewBinding implements Unbinder {
  private MessageHolder target;

  public MessageHolder_ViewBinding(MessageHolder target, View source) {
    this.target = target;

    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.isVip_imageView = Utils.findRequiredViewAsType(source, R.id.isVip_imageView, "field 'isVip_imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time_textView = null;
    target.isVip_imageView = null;
  }
}
