/*
 * Binds the item_chat_list_fanzone layout: a RelativeLayout root with a contact name, an image, a
 * last-message text, a TimeView, a menu button, an unread-messages image and a vipFanzoneImage
 * view. inflate turns the layout into views and passes the root to bind. bind resolves the seven
 * children by id and returns a binding only if all of them are present. Otherwise it throws
 * NullPointerException carrying the resource name of the first missing id.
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

public final class ItemChatListFanzoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView elemChatListContactName;

  @NonNull
  public final ImageView elemChatListIv;

  @NonNull
  public final TextView elemChatListLastMsg;

  @NonNull
  public final TimeView elemChatListLastMsgDiff;

  @NonNull
  public final ImageButton elemChatListMenu;

  @NonNull
  public final ImageView hasUnreadMessagesImageView;

  /**
   * This is the last of the seven required children, so a layout without this id fails bind even
   * when the other six are present.
   */
  @NonNull
  public final ImageView vipFanzoneImage;

  private ItemChatListFanzoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView elemChatListContactName, @NonNull ImageView elemChatListIv,
      @NonNull TextView elemChatListLastMsg, @NonNull TimeView elemChatListLastMsgDiff,
      @NonNull ImageButton elemChatListMenu, @NonNull ImageView hasUnreadMessagesImageView,
      @NonNull ImageView vipFanzoneImage) {
    this.rootView = rootView;
    this.elemChatListContactName = elemChatListContactName;
    this.elemChatListIv = elemChatListIv;
    this.elemChatListLastMsg = elemChatListLastMsg;
    this.elemChatListLastMsgDiff = elemChatListLastMsgDiff;
    this.elemChatListMenu = elemChatListMenu;
    this.hasUnreadMessagesImageView = hasUnreadMessagesImageView;
    this.vipFanzoneImage = vipFanzoneImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListFanzoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListFanzoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only borrows its layout parameters. The optional
    // addView below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_list_fanzone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListFanzoneBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // id is set just before each lookup, so after a break it names exactly the child that was
    // null. For example, if only vipFanzoneImage is absent, the six earlier lookups succeed and id
    // equals R.id.vipFanzoneImage when the message is built.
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

      id = R.id.vipFanzoneImage;
      ImageView vipFanzoneImage = ViewBindings.findChildViewById(rootView, id);
      if (vipFanzoneImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, after the
      // child checks have passed.
      return new ItemChatListFanzoneBinding((RelativeLayout) rootView, elemChatListContactName,
          elemChatListIv, elemChatListLastMsg, elemChatListLastMsgDiff, elemChatListMenu,
          hasUnreadMessagesImageView, vipFanzoneImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
