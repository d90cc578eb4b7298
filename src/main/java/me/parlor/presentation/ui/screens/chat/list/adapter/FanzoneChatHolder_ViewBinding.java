/*
 * Extends the base row binding with the required vipFanzoneImage lookup. super binds the shared
 * fields first, and unbind clears this field before calling the parent's unbind.
 */
package me.parlor.presentation.ui.screens.chat.list.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import me.parlor.R;

public class FanzoneChatHolder_ViewBinding extends ChatHolder_ViewBinding {
  /**
   * This is separate from the parent's private target, so each level checks for a repeated unbind
   * on its own.
   */
  private FanzoneChatHolder target;

  public FanzoneChatHolder_ViewBinding(FanzoneChatHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mVipFanzoneImage = Utils.findRequiredViewAsType(source, R.id.vipFanzoneImage, "field 'mVipFanzoneImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FanzoneChatHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVipFanzoneImage = null;

    super.unbind();
  }
}
