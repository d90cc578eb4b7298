/*
 * Binds the chat-list empty-view layout, whose root LinearLayout is the only view it exposes. Both
 * inflate overloads hand the inflated tree to bind, which checks the root for null and casts it.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.parlor.R;

public final class ElementChatListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout activityChatListEmptyView;

  private ElementChatListEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityChatListEmptyView) {
    this.rootView = rootView;
    this.activityChatListEmptyView = activityChatListEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementChatListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementChatListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only; the view is attached just when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.element_chat_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementChatListEmptyViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here, since the exposed view is the root itself; a root of another
    // type raises ClassCastException.
    LinearLayout activityChatListEmptyView = (LinearLayout) rootView;

    return new ElementChatListEmptyViewBinding((LinearLayout) rootView,
        activityChatListEmptyView);
  }
}
