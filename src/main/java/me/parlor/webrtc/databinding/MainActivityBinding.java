/*
 * Binds the main screen layout, a LinearLayout root with a connect Button, a room ID EditText and
 * two description TextViews, to typed fields. It follows the same inflate-then-bind path as the
 * call screen binding: inflate never lets the inflater attach, and bind resolves all four children
 * by ID. The first absent child raises a NullPointerException carrying its resource name.
 */
package me.parlor.webrtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.webrtc.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button connectBtn;

  @NonNull
  public final TextView joinDescription;

  @NonNull
  public final EditText roomId;

  @NonNull
  public final TextView startDescription;

  private MainActivityBinding(@NonNull LinearLayout rootView, @NonNull Button connectBtn,
      @NonNull TextView joinDescription, @NonNull EditText roomId,
      @NonNull TextView startDescription) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.joinDescription = joinDescription;
    this.roomId = roomId;
    this.startDescription = startDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout parameters; attaching is handled separately so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order starting with connectBtn, so when several views are missing
    // only the first one tried is reported.
    missingId: {
      id = R.id.connectBtn;
      Button connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.join_description;
      TextView joinDescription = ViewBindings.findChildViewById(rootView, id);
      if (joinDescription == null) {
        break missingId;
      }

      id = R.id.roomId;
      EditText roomId = ViewBindings.findChildViewById(rootView, id);
      if (roomId == null) {
        break missingId;
      }

      id = R.id.start_description;
      TextView startDescription = ViewBindings.findChildViewById(rootView, id);
      if (startDescription == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new MainActivityBinding((LinearLayout) rootView, connectBtn, joinDescription, roomId,
          startDescription);
    }
    // getResourceName turns the numeric ID left in id into its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
