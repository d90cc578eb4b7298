/*
 * Binds the reset-password screen: inflate builds the RelativeLayout root and bind resolves six
 * children by ID, namely the email input layout and field, the information text, the progress
 * widget, the submit button, and the toolbar, which is wrapped in its own ViewToolbarBinding. The
 * nested binding gives access to the toolbar's app bar and Toolbar through resetPasswordToolbar.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.parlor.R;
import me.parlor.presentation.ui.widget.progress.ProgressWidget;

public final class ResetPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout emailToReset;

  @NonNull
  public final TextView resetPasswordInformation;

  /**
   * Holds a nested binding rather than a view, so callers reach the toolbar views through
   * resetPasswordToolbar.myToolbar and resetPasswordToolbar.getRoot().
   */
  @NonNull
  public final ViewToolbarBinding resetPasswordToolbar;

  @NonNull
  public final ProgressWidget screenProgress;

  @NonNull
  public final TextInputEditText singInInputEmail;

  @NonNull
  public final AppCompatButton submitResetPassword;

  private ResetPasswordActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout emailToReset, @NonNull TextView resetPasswordInformation,
      @NonNull ViewToolbarBinding resetPasswordToolbar, @NonNull ProgressWidget screenProgress,
      @NonNull TextInputEditText singInInputEmail,
      @NonNull AppCompatButton submitResetPassword) {
    this.rootView = rootView;
    this.emailToReset = emailToReset;
    this.resetPasswordInformation = resetPasswordInformation;
    this.resetPasswordToolbar = resetPasswordToolbar;
    this.screenProgress = screenProgress;
    this.singInInputEmail = singInInputEmail;
    this.submitResetPassword = submitResetPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only when attachToParent is true; in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.reset_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so a break reports the first view, in
    // lookup order, that is absent.
    missingId: {
      id = R.id.email_to_reset;
      TextInputLayout emailToReset = ViewBindings.findChildViewById(rootView, id);
      if (emailToReset == null) {
        break missingId;
      }

      id = R.id.reset_password_information;
      TextView resetPasswordInformation = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordInformation == null) {
        break missingId;
      }

      id = R.id.reset_password_toolbar;
      // The toolbar is looked up as a plain View because it is handed to ViewToolbarBinding.bind
      // instead of being stored directly.
      View resetPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordToolbar == null) {
        break missingId;
      }
      // The nested bind casts the view to AppBarLayout and looks up my_toolbar inside it; if that
      // inner lookup fails it throws its own exception, so the outer message is never reached and
      // the remaining lookups are skipped.
      ViewToolbarBinding binding_resetPasswordToolbar = ViewToolbarBinding.bind(resetPasswordToolbar);

      id = R.id.screen_progress;
      ProgressWidget screenProgress = ViewBindings.findChildViewById(rootView, id);
      if (screenProgress == null) {
        break missingId;
      }

      id = R.id.sing_in_input_email;
      TextInputEditText singInInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (singInInputEmail == null) {
        break missingId;
      }

      // Last lookup: when only the submit button is absent, the five earlier checks pass and the
      // message names submitResetPassword.
      id = R.id.submitResetPassword;
      AppCompatButton submitResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (submitResetPassword == null) {
        break missingId;
      }

      return new ResetPasswordActivityBinding((RelativeLayout) rootView, emailToReset,
          resetPasswordInformation, binding_resetPasswordToolbar, screenProgress, singInInputEmail,
          submitResetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
