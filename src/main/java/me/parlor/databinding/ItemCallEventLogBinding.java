/*
 * Wraps the item_call_event_log layout, whose root is itself a single TextView, so the same view
 * serves as both the root and the callLogTv field. Both inflate variants end in bind, which only
 * checks the given view for null and casts it.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.parlor.R;

public final class ItemCallEventLogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView callLogTv;

  private ItemCallEventLogBinding(@NonNull TextView rootView, @NonNull TextView callLogTv) {
    this.rootView = rootView;
    this.callLogTv = callLogTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallEventLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallEventLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent supply layout parameters, and addView
    // does the attaching. A true flag with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.item_call_event_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallEventLogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView callLogTv = (TextView) rootView;

    return new ItemCallEventLogBinding((TextView) rootView, callLogTv);
  }
}
