/*
 * Looks up the gift icon view in the holder's layout and assigns it to the holder field, then
 * clears it again on unbind, chaining both steps to the parent binding.
 */
package me.parlor.presentation.ui.screens.chat.message.adapter.holder.sender;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.screens.chat.message.adapter.holder.MessageHolder_ViewBinding;

public class SenderGiftMessageHolder_ViewBinding extends MessageHolder_ViewBinding {
  private SenderGiftMessageHolder target;

  public SenderGiftMessageHolder_ViewBinding(SenderGiftMessageHolder target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if the layout has no view with this id or that view is not an
    // ImageView.
    target.giftLogo_imageView = Utils.findRequiredViewAsType(source, R.id.giftLogo_imageView, "field 'giftLogo_imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SenderGiftMessageHolder target = this.target;
    // A second unbind call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftLogo_imageView = null;

    super.unbind();
  }
}
