/*
 * Binds the content_login_form layout: a LinearLayout root holding an AppCompatTextView and two
 * TextInputEditText fields. Both inflate overloads route the new root into bind. bind resolves the
 * three children by id in order and throws a NullPointerException naming the first missing one.
 * loginBasicDetailsLayout is the root itself, so it and getRoot return the same view.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import me.parlor.R;

public final class ContentLoginFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loginBasicDetailsLayout;

  @NonNull
  public final AppCompatTextView resetPasswordBtn;

  @NonNull
  public final TextInputEditText singInInputEmail;

  @NonNull
  public final TextInputEditText singInInputPassword;

  private ContentLoginFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginBasicDetailsLayout, @NonNull AppCompatTextView resetPasswordBtn,
      @NonNull TextInputEditText singInInputEmail, @NonNull TextInputEditText singInInputPassword) {
    this.rootView = rootView;
    this.loginBasicDetailsLayout = loginBasicDetailsLayout;
    this.resetPasswordBtn = resetPasswordBtn;
    this.singInInputEmail = singInInputEmail;
    this.singInInputPassword = singInInputPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and false makes the call return the inflated root. That
    // root is then added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginFormBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // This is taken before any lookup and with no id assigned, because the root is this view. A
      // root that is not a LinearLayout throws ClassCastException before any missing-view check.
      LinearLayout loginBasicDetailsLayout = (LinearLayout) rootView;

      id = R.id.resetPasswordBtn;
      // The view under this id must be an AppCompatTextView or a subclass, or the assignment
      // throws ClassCastException.
      AppCompatTextView resetPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordBtn == null) {
        break missingId;
      }

      id = R.id.sing_in_input_email;
      TextInputEditText singInInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (singInInputEmail == null) {
        break missingId;
      }

      id = R.id.sing_in_input_password;
      TextInputEditText singInInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (singInInputPassword == null) {
        break missingId;
      }

      return new ContentLoginFormBinding((LinearLayout) rootView, loginBasicDetailsLayout,
          resetPasswordBtn, singInInputEmail, singInInputPassword);
    }
    // id is always assigned when this line runs, because the only way here is a break after one of
    // the three lookups set it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
