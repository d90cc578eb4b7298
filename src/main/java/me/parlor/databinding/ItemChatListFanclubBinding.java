/*
 * Binds the item_chat_list_fanclub layout: a RelativeLayout root with a contact name, an image, a
 * last-message text, a TimeView for the message time, a menu button and an unread-messages image.
 * Callers either inflate the layout, which ends in bind, or pass an already inflated root straight
 * to bind. bind resolves the six children by id in declaration order and stops at the first one
 * that is absent, so a binding exists only when every child was found.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;
import me.parlor.presentation.ui.widget.TimeView;

public final class ItemChatListFanclubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView elemChatListContactName;

  @NonNull
  public final ImageView elemChatListIv;

  @NonNull
  public final TextView elemChatListLastMsg;

  /**
   * bind assigns the found view to a TimeView variable, so a different widget class under this id
   * fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final TimeView elemChatListLastMsgDiff;

  @NonNull
  public final ImageButton elemChatListMenu;

  @NonNull
  public final ImageView hasUnreadMessagesImageView;

  private ItemChatListFanclubBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView elemChatListContactName, @NonNull ImageView elemChatListIv,
      @NonNull TextView elemChatListLastMsg, @NonNull TimeView elemChatListLastMsgDiff,
      @NonNull ImageButton elemChatListMenu, @NonNull ImageView hasUnreadMessagesImageView) {
    this.rootView = rootView;
    this.elemChatListContactName = elemChatListContactName;
    this.elemChatListIv = elemChatListIv;
    this.elemChatListLastMsg = elemChatListLastMsg;
    this.elemChatListLastMsgDiff = elemChatListLastMsgDiff;
    this.elemChatListMenu = elemChatListMenu;
    this.hasUnreadMessagesImageView = hasUnreadMessagesImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListFanclubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListFanclubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout parameters here. Attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_list_fanclub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListFanclubBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order, and when two children are absent only the first is reported. For
    // example, if both elem_chat_list_menu and hasUnreadMessages_imageView are missing, the
    // exception names elem_chat_list_menu.
    missingId: {
      id = R.id.elem_chat_list_contact_name;
      TextView elemChatListContactName = ViewBindings.findChildViewById(rootView, id);
      if (elemChatListContactName == null) {
        break missingId;
      }

      id = R.id.elem_chat_list_iv;
      ImageView elemChatListIv = ViewBindings.findChildViewById(rootView, id);
      if (elemChatListIv == null) {
        break missingId;
      }

      id = R.id.elem_chat_list_last_msg;
      TextView elemChatListLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (elemChatListLastMsg == null) {
        break missingId;
      }

      id = R.id.elem_chat_list_last_msg_diff;
      TimeView elemChatListLastMsgDiff = ViewBindings.findChildViewById(rootView, id);
      if (elemChatListLastMsgDiff == null) {
        break missingId;
      }

      id = R.id.elem_chat_list_menu;
      ImageButton elemChatListMenu = ViewBindings.findChildViewById(rootView, id);
      if (elemChatListMenu == null) {
        break missingId;
      }

      id = R.id.hasUnreadMessages_imageView;
      ImageView hasUnreadMessagesImageView = ViewBindings.findChildViewById(rootView, id);
      if (hasUnreadMessagesImageView == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout; any other root type fails this cast with
      // ClassCastException, even after every child was found.
      return new ItemChatListFanclubBinding((RelativeLayout) rootView, elemChatListContactName,
          elemChatListIv, elemChatListLastMsg, elemChatListLastMsgDiff, elemChatListMenu,
          hasUnreadMessagesImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
