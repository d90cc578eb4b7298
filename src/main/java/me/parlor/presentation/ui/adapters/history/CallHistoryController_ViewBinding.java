/*
 * Looks up the avatar, username, room name, call time and menu button views of a call-history row
 * and stores them on a CallHistoryController, and unbind nulls them again. The constructor does
 * every lookup, so each id must exist in the row layout with the expected view type. Clearing
 * target before the fields makes a repeated unbind throw.
 */
package me.parlor.presentation.ui.adapters.history;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class CallHistoryController_ViewBinding implements Unbinder {
  private CallHistoryController target;

  public CallHistoryController_ViewBinding(CallHistoryController target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.elem_call_history_iv, "field 'mImageView'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.elem_call_history_username, "field 'mUserNameTv'", TextView.class);
    target.mRoomName = Utils.findRequiredViewAsType(source, R.id.elem_call_history_room_name, "field 'mRoomName'", TextView.class);
    target.mLastCallTime = Utils.findRequiredViewAsType(source, R.id.elem_call_history_time, "field 'mLastCallTime'", TextView.class);
    target.mMenuBtn = Utils.findRequiredViewAsType(source, R.id.elem_chat_list_menu, "field 'mMenuBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CallHistoryController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mUserNameTv = null;
    target.mRoomName = null;
    target.mLastCallTime = null;
    target.mMenuBtn = null;
  }
}
