/*
 * Holds typed references to the registration form's LinearLayout root and its three text inputs.
 * Both inflate overloads lead into bind, which looks up each required input by ID and throws if
 * one is absent, so a built binding never carries a null input. The references are final and fixed
 * at construction, and the binding keeps no other state.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import me.parlor.R;

public final class ContentRegistrationFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared nullable, yet bind always fills it with the root view itself, so it is the same
   * object that getRoot() returns.
   */
  @Nullable
  public final LinearLayout loginBasicDetailsLayout;

  @NonNull
  public final TextInputEditText singUpInputConfirmPassword;

  @NonNull
  public final TextInputEditText singUpInputEmail;

  @NonNull
  public final TextInputEditText singUpInputPassword;

  private ContentRegistrationFormBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout loginBasicDetailsLayout,
      @NonNull TextInputEditText singUpInputConfirmPassword,
      @NonNull TextInputEditText singUpInputEmail,
      @NonNull TextInputEditText singUpInputPassword) {
    this.rootView = rootView;
    this.loginBasicDetailsLayout = loginBasicDetailsLayout;
    this.singUpInputConfirmPassword = singUpInputConfirmPassword;
    this.singUpInputEmail = singUpInputEmail;
    this.singUpInputPassword = singUpInputPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRegistrationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters; the view is
    // added separately below, and only when asked. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.content_registration_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegistrationFormBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException instead of the missing-ID error.
    LinearLayout _rootView = (LinearLayout) rootView;
    int id;
    // id is set before each search, so breaking out leaves it naming the first absent view,
    // checked in the order confirm password, email, password.
    missingId: {
      id = R.id.sing_up_input_confirm_password;
      TextInputEditText singUpInputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (singUpInputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.sing_up_input_email;
      TextInputEditText singUpInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (singUpInputEmail == null) {
        break missingId;
      }

      id = R.id.sing_up_input_password;
      TextInputEditText singUpInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (singUpInputPassword == null) {
        break missingId;
      }

      LinearLayout loginBasicDetailsLayout = (LinearLayout) rootView;

      return new ContentRegistrationFormBinding(_rootView, loginBasicDetailsLayout,
          singUpInputConfirmPassword, singUpInputEmail, singUpInputPassword);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
