/*
 * Binds a LinearLayout action bar that holds a user avatar image and a user name text view.
 * inflate inflates custom_actionbar and defers to bind. bind requires both children and throws,
 * naming the first missing one, with the avatar checked first. The root is cast to LinearLayout
 * only when the binding is built.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class CustomActionbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final AppCompatTextView userName;

  private CustomActionbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView userAvatar, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view joins parent below when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionbarBinding bind(@NonNull View rootView) {
    int id;
    // If userAvatar is missing, id still holds R.id.userAvatar at the break, so the message names
    // it even when userName is missing too.
    missingId: {
      id = R.id.userAvatar;
      AppCompatImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, but only after both
      // children have been found.
      return new CustomActionbarBinding((LinearLayout) rootView, userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
