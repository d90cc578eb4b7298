/*
 * Binding for the receiver base: the superclass constructor sets the time and VIP fields first,
 * then this one adds the get-VIP image view. unbind clears its own field before super.unbind
 * clears the inherited ones. Each level keeps its own target, so each checks for a repeated unbind
 * separately.
 */
package me.parlor.presentation.ui.screens.chat.message.adapter.holder.receiver;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.screens.chat.message.adapter.holder.MessageHolder_ViewBinding;

public class ReceiverMessageHolder_ViewBinding extends MessageHolder_ViewBinding {
  private ReceiverMessageHolder target;

  public ReceiverMessageHolder_ViewBinding(ReceiverMessageHolder target, View source) {
    super(target, source);

    this.target = target;

    target.get_vip_imageView = Utils.findRequiredViewAsType(source, R.id.get_vip_imageView, "field 'get_vip_imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReceiverMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.get_vip_imageView = null;

    super.unbind();
  }
}
