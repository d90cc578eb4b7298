/*
 * Binds the views of the call-history row layout. It either inflates the layout or takes a root
 * that is already inflated, then looks up six required child views by id and keeps them as final
 * fields beside the root RelativeLayout. Both inflate overloads end in bind, so every instance has
 * passed the same lookup, and no field ever holds null. A layout that lacks any of the six views
 * fails inside bind, with an exception that names the first missing id, rather than later when the
 * view is first used.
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

public final class ElementCallHistoryItemBinding implements ViewBinding {
  /**
   * The root of the bound tree and the value getRoot returns; bind sets it by casting the view it
   * was given, so it is that same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView elemCallHistoryDirection;

  @NonNull
  public final ImageView elemCallHistoryIv;

  @NonNull
  public final TextView elemCallHistoryRoomName;

  @NonNull
  public final TextView elemCallHistoryTime;

  @NonNull
  public final TextView elemCallHistoryUsername;

  @NonNull
  public final ImageButton elemChatListMenu;

  /**
   * Private, so instances come only from bind, after each child reference has been found non-null.
   */
  private ElementCallHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView elemCallHistoryDirection, @NonNull ImageView elemCallHistoryIv,
      @NonNull TextView elemCallHistoryRoomName, @NonNull TextView elemCallHistoryTime,
      @NonNull TextView elemCallHistoryUsername, @NonNull ImageButton elemChatListMenu) {
    this.rootView = rootView;
    this.elemCallHistoryDirection = elemCallHistoryDirection;
    this.elemCallHistoryIv = elemCallHistoryIv;
    this.elemCallHistoryRoomName = elemCallHistoryRoomName;
    this.elemCallHistoryTime = elemCallHistoryTime;
    this.elemCallHistoryUsername = elemCallHistoryUsername;
    this.elemChatListMenu = elemChatListMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementCallHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementCallHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets a non-null parent supply layout
    // parameters while attachment stays under attachToParent; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.element_call_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementCallHistoryItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The lookups run in a fixed order (direction, image, room name, time, username, menu), so
    // when several views are absent the message names the earliest one in this sequence.
    missingId: {
      id = R.id.elem_call_history_direction;
      ImageView elemCallHistoryDirection = ViewBindings.findChildViewById(rootView, id);
      if (elemCallHistoryDirection == null) {
        break missingId;
      }

      id = R.id.elem_call_history_iv;
      ImageView elemCallHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (elemCallHistoryIv == null) {
        break missingId;
      }

      id = R.id.elem_call_history_room_name;
      TextView elemCallHistoryRoomName = ViewBindings.findChildViewById(rootView, id);
      if (elemCallHistoryRoomName == null) {
        break missingId;
      }

      id = R.id.elem_call_history_time;
      TextView elemCallHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (elemCallHistoryTime == null) {
        break missingId;
      }

      id = R.id.elem_call_history_username;
      TextView elemCallHistoryUsername = ViewBindings.findChildViewById(rootView, id);
      if (elemCallHistoryUsername == null) {
        break missingId;
      }

      id = R.id.elem_chat_list_menu;
      ImageButton elemChatListMenu = ViewBindings.findChildViewById(rootView, id);
      if (elemChatListMenu == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ElementCallHistoryItemBinding((RelativeLayout) rootView,
          elemCallHistoryDirection, elemCallHistoryIv, elemCallHistoryRoomName, elemCallHistoryTime,
          elemCallHistoryUsername, elemChatListMenu);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
