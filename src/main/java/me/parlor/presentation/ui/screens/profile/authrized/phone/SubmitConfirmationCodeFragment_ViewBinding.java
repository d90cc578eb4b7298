/*
 * Wires five views of the confirmation-code screen into a fragment's fields and later clears them.
 * The constructor looks up each view by id in the source view and stores it on the target. unbind
 * nulls every field and the target reference, so it can succeed only once per binding.
 */
package me.parlor.presentation.ui.screens.profile.authrized.phone;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class SubmitConfirmationCodeFragment_ViewBinding implements Unbinder {
  private SubmitConfirmationCodeFragment target;

  public SubmitConfirmationCodeFragment_ViewBinding(SubmitConfirmationCodeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name goes into that error message.
    target.mEditPhoneTextView = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'mEditPhoneTextView'", TextView.class);
    target.mResendCodeTextView = Utils.findRequiredViewAsType(source, R.id.resend_code, "field 'mResendCodeTextView'", TextView.class);
    target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.ticker, "field 'mCountDownTextView'", TextView.class);
    target.mConfirmationCodeEditText = Utils.findRequiredViewAsType(source, R.id.confirmation_code, "field 'mConfirmationCodeEditText'", SpacedEditText.class);
    target.mSubmitConfirmationButton = Utils.findRequiredViewAsType(source, R.id.submit_confirmation_code, "field 'mSubmitConfirmationButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    SubmitConfirmationCodeFragment target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPhoneTextView = null;
    target.mResendCodeTextView = null;
    target.mCountDownTextView = null;
    target.mConfirmationCodeEditText = null;
    target.mSubmitConfirmationButton = null;
  }
}
