/*
 * Looks up the reset screen's toolbar, progress view and email field by id. It also wires
 * btn_reset to the activity's click method through a debouncing listener. The button view is kept
 * so unbind can detach the listener. unbind clears the fields and may run only once.
 */
package me.parlor.presentation.ui.screens.profile;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.parlor.R;

/**
 * Binds the toolbar, the progress and the email input, and sends clicks on btn_reset to click().
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener, which holds the activity.
   */
  private View btnResetView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    // The progress view is bound as a plain View, with no type check.
    target.vProgress = Utils.findRequiredView(source, R.id.screen_progress, "field 'vProgress'");
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.sing_in_input_email, "field 'emailEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'click'");
    btnResetView = view;
    // Repeat taps that arrive in quick succession collapse into one call to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.vProgress = null;
    target.emailEditText = null;

    // Removing the listener drops its reference to the target activity.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
