/*
 * Binds the item_chat_list_place_holder layout, whose root is a ShimmerLayout holding two
 * FrameLayout blocks and a CardView. The ids reuse the chat-list names for contact name, image and
 * last message, but the views are plain containers rather than text or image widgets. inflate
 * builds the tree and calls bind, which finds the three children in order and throws, naming the
 * first missing one.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import me.parlor.R;

public final class ItemChatListPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  /**
   * This is typed as FrameLayout, so callers get a container here rather than a text view, despite
   * the contact-name id.
   */
  @NonNull
  public final FrameLayout elemChatListContactName;

  @NonNull
  public final CardView elemChatListIv;

  @NonNull
  public final FrameLayout elemChatListLastMsg;

  private ItemChatListPlaceHolderBinding(@NonNull ShimmerLayout rootView,
      @NonNull FrameLayout elemChatListContactName, @NonNull CardView elemChatListIv,
      @NonNull FrameLayout elemChatListLastMsg) {
    this.rootView = rootView;
    this.elemChatListContactName = elemChatListContactName;
    this.elemChatListIv = elemChatListIv;
    this.elemChatListLastMsg = elemChatListLastMsg;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_list_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListPlaceHolderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.elem_chat_list_contact_name;
      FrameLayout elemChatListContactName = ViewBindings.findChildViewById(rootView, id);
      if (elemChatListContactName == null) {
        break missingId;
      }

      id = R.id.elem_chat_list_iv;
      CardView elemChatListIv = ViewBindings.findChildViewById(rootView, id);
      if (elemChatListIv == null) {
        break missingId;
      }

      id = R.id.elem_chat_list_last_msg;
      FrameLayout elemChatListLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (elemChatListLastMsg == null) {
        break missingId;
      }

      // The root is cast to ShimmerLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ItemChatListPlaceHolderBinding((ShimmerLayout) rootView, elemChatListContactName,
          elemChatListIv, elemChatListLastMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
