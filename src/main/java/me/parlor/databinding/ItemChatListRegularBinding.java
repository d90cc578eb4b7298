/*
 * Binds the item_chat_list_regular layout: a RelativeLayout root with eleven required children.
 * They are text and image widgets for the contact, the online state, the last message and its
 * time, a menu, an unread indicator and an invite badge, plus two layout containers and a plain
 * View. inflate creates the views and passes the root to bind, which fetches every child by id in
 * field order and builds the binding only when none is missing. A missing child produces a
 * NullPointerException with that id's resource name instead of a partly filled binding.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class ItemChatListRegularBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView elemChatListContactName;

  @NonNull
  public final AppCompatImageView elemChatListIv;

  @NonNull
  public final AppCompatImageView elemChatListIvOnline;

  @NonNull
  public final AppCompatTextView elemChatListLastMsg;

  @NonNull
  public final AppCompatTextView elemChatListLastMsgDiff;

  @NonNull
  public final AppCompatImageView elemChatListMenu;

  @NonNull
  public final FrameLayout endPart;

  /**
   * Despite the name, this is an AppCompatTextView. bind casts the found view to that type, so a
   * view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView hasUnreadMessagesImageView;

  @NonNull
  public final AppCompatImageView inviteBadge;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * This is typed only as View, so any widget class under R.id.view binds without a cast failure.
   * Callers need their own cast for anything beyond View methods.
   */
  @NonNull
  public final View view;

  private ItemChatListRegularBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView elemChatListContactName,
      @NonNull AppCompatImageView elemChatListIv,
      @NonNull AppCompatImageView elemChatListIvOnline,
      @NonNull AppCompatTextView elemChatListLastMsg,
      @NonNull AppCompatTextView elemChatListLastMsgDiff,
      @NonNull AppCompatImageView elemChatListMenu, @NonNull FrameLayout endPart,
      @NonNull AppCompatTextView hasUnreadMessagesImageView,
      @NonNull AppCompatImageView inviteBadge, @NonNull LinearLayout linearLayout2,
      @NonNull View view) {
    this.rootView = rootView;
    this.elemChatListContactName = elemChatListContactName;
    this.elemChatListIv = elemChatListIv;
    this.elemChatListIvOnline = elemChatListIvOnline;
    this.elemChatListLastMsg = elemChatListLastMsg;
    this.elemChatListLastMsgDiff = elemChatListLastMsgDiff;
    this.elemChatListMenu = elemChatListMenu;
    this.endPart = endPart;
    this.hasUnreadMessagesImageView = hasUnreadMessagesImageView;
    this.inviteBadge = inviteBadge;
    this.linearLayout2 = linearLayout2;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_list_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListRegularBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // The eleven lookups run in field order, and the first null breaks out, so later ids are never
    // searched. For example, with inviteBadge and view both absent, the eight lookups before
    // inviteBadge succeed, the message names inviteBadge, and view goes unchecked.
    missingId: {
      id = R.id.elem_chat_list_contact_name;
      AppCompatTextView elemChatListContactName = ViewBindings.findChildViewById(rootView, id);
      if (elemChatListContactName == null) {
        break missingId;
      }

      id = R.id.elem_chat_list_iv;
      AppCompatImageView elemChatListIv = ViewBindings.findChildViewById(rootView, id);
      if (elemChatListIv == null) {
        break missingId;
      }

      id = R.id.elem_chat_list_iv_online;
      AppCompatImageView elemChatListIvOnline = ViewBindings.findChildViewById(rootView, id);
      if (elemChatListIvOnline == null) {
        break missingId;
      }

      id = R.id.elem_chat_list_last_msg;
      AppCompatTextView elemChatListLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (elemChatListLastMsg == null) {
        break missingId;
      }

      id = R.id.elem_chat_list_last_msg_diff;
      AppCompatTextView elemChatListLastMsgDiff = ViewBindings.findChildViewById(rootView, id);
      if (elemChatListLastMsgDiff == null) {
        break missingId;
      }

      id = R.id.elem_chat_list_menu;
      AppCompatImageView elemChatListMenu = ViewBindings.findChildViewById(rootView, id);
      if (elemChatListMenu == null) {
        break missingId;
      }

      id = R.id.endPart;
      FrameLayout endPart = ViewBindings.findChildViewById(rootView, id);
      if (endPart == null) {
        break missingId;
      }

      id = R.id.hasUnreadMessages_imageView;
      AppCompatTextView hasUnreadMessagesImageView = ViewBindings.findChildViewById(rootView, id);
      if (hasUnreadMessagesImageView == null) {
        break missingId;
      }

      id = R.id.inviteBadge;
      AppCompatImageView inviteBadge = ViewBindings.findChildViewById(rootView, id);
      if (inviteBadge == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.view;
      // With View as the target type, this lookup can fail only because the child is absent, not
      // because of a wrong widget class.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast runs only after all eleven children were
      // found, so a wrong root type surfaces here as ClassCastException.
      return new ItemChatListRegularBinding((RelativeLayout) rootView, elemChatListContactName,
          elemChatListIv, elemChatListIvOnline, elemChatListLastMsg, elemChatListLastMsgDiff,
          elemChatListMenu, endPart, hasUnreadMessagesImageView, inviteBadge, linearLayout2, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
