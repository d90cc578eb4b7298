/*
 * Binds the reset-password layout under a LinearLayout root: two TextViews, cancel and change, a
 * TextInputEditText for the confirmation and an AppCompatEditText for the password. inflate
 * inflates content_reset_password and passes it to bind. bind finds each required child by ID and
 * stops at the first one absent, throwing with its resource name. The root is cast only after all
 * four lookups succeed, so a missing view is reported before a wrong root type.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import me.parlor.R;

public final class ContentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextInputEditText inputConfirmPassword;

  @NonNull
  public final AppCompatEditText inputPassword;

  /**
   * bind always sets this to the root view, not to a separate child, so it equals getRoot()
   * despite being nullable.
   */
  @Nullable
  public final LinearLayout loginBasicDetailsLayout;

  private ContentResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView change, @NonNull TextInputEditText inputConfirmPassword,
      @NonNull AppCompatEditText inputPassword, @Nullable LinearLayout loginBasicDetailsLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.change = change;
    this.inputConfirmPassword = inputConfirmPassword;
    this.inputPassword = inputPassword;
    this.loginBasicDetailsLayout = loginBasicDetailsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, on break, it names the missing view. The order
    // is cancel, change, input_confirm_password, input_password, and only the first gap is
    // reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.input_confirm_password;
      TextInputEditText inputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmPassword == null) {
        break missingId;
      }

      // The lookup result is cast to the declared AppCompatEditText type on assignment, so a view
      // of another type under this ID fails with ClassCastException.
      id = R.id.input_password;
      AppCompatEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      LinearLayout _rootView = (LinearLayout) rootView;
      LinearLayout loginBasicDetailsLayout = (LinearLayout) rootView;

      return new ContentResetPasswordBinding(_rootView, cancel, change, inputConfirmPassword,
          inputPassword, loginBasicDetailsLayout);
    }
    // Turns the failing ID into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
