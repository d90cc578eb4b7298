/*
 * Connects the six ChatHolder view fields to their layout views and releases them on unbind. Every
 * lookup is required, so a row layout missing any of these ids fails at construction instead of
 * leaving a null field. FanzoneChatHolder_ViewBinding extends this class and relies on its
 * constructor and unbind.
 */
package me.parlor.presentation.ui.screens.chat.list.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.widget.TimeView;

public class ChatHolder_ViewBinding implements Unbinder {
  private ChatHolder target;

  public ChatHolder_ViewBinding(ChatHolder target, View source) {
    this.target = target;

    // Each lookup also checks the view's type; for example, elem_chat_list_last_msg_diff must be a
    // TimeView.
    target.hasUnreadMessages_imageView = Utils.findRequiredViewAsType(source, R.id.hasUnreadMessages_imageView, "field 'hasUnreadMessages_imageView'", ImageView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.elem_chat_list_iv, "field 'mImageView'", ImageView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.elem_chat_list_contact_name, "field 'mContactName'", TextView.class);
    target.mLastMessageDiff = Utils.findRequiredViewAsType(source, R.id.elem_chat_list_last_msg_diff, "field 'mLastMessageDiff'", TimeView.class);
    target.mLastMessage = Utils.findRequiredViewAsType(source, R.id.elem_chat_list_last_msg, "field 'mLastMessage'", TextView.class);
    target.mMenuBtn = Utils.findRequiredViewAsType(source, R.id.elem_chat_list_menu, "field 'mMenuBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ChatHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws above instead of clearing the fields
    // twice.
    this.target = null;

    target.hasUnreadMessages_imageView = null;
    target.mImageView = null;
    target.mContactName = null;
    target.mLastMessageDiff = null;
    target.mLastMessage = null;
    target.mMenuBtn = null;
  }
}
