/*
 * View binding for confirmation_code_layout: inflate() inflates the layout and hands the root to
 * bind(), which finds seven required children, from the SpacedEditText confirmation_code to the
 * ticker TextView, and stores them in public final fields beside the ScrollView root. Lookups run
 * in a fixed order and stop at the first missing view. Only that one ID appears in the thrown
 * NullPointerException, even if later views are also absent.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;
import me.parlor.presentation.ui.screens.profile.authrized.phone.SpacedEditText;

public final class ConfirmationCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SpacedEditText confirmationCode;

  @NonNull
  public final TextView dgtsTitleText;

  @NonNull
  public final TextView editPhoneNumber;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final LinearLayout resendCodeLayout;

  @NonNull
  public final AppCompatButton submitConfirmationCode;

  @NonNull
  public final TextView ticker;

  private ConfirmationCodeLayoutBinding(@NonNull ScrollView rootView,
      @NonNull SpacedEditText confirmationCode, @NonNull TextView dgtsTitleText,
      @NonNull TextView editPhoneNumber, @NonNull TextView resendCode,
      @NonNull LinearLayout resendCodeLayout, @NonNull AppCompatButton submitConfirmationCode,
      @NonNull TextView ticker) {
    this.rootView = rootView;
    this.confirmationCode = confirmationCode;
    this.dgtsTitleText = dgtsTitleText;
    this.editPhoneNumber = editPhoneNumber;
    this.resendCode = resendCode;
    this.resendCodeLayout = resendCodeLayout;
    this.submitConfirmationCode = submitConfirmationCode;
    this.ticker = ticker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here so the parent only supplies layout parameters;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.confirmation_code_layout, parent, false);
    // A true flag with a null parent would throw at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationCodeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // After a break, id holds exactly the first ID whose lookup returned null, since later
    // assignments are never reached.
    missingId: {
      id = R.id.confirmation_code;
      SpacedEditText confirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCode == null) {
        break missingId;
      }

      id = R.id.dgts__titleText;
      TextView dgtsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dgtsTitleText == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      TextView editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.resend_code;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.resend_code_layout;
      LinearLayout resendCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeLayout == null) {
        break missingId;
      }

      id = R.id.submit_confirmation_code;
      AppCompatButton submitConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (submitConfirmationCode == null) {
        break missingId;
      }

      id = R.id.ticker;
      TextView ticker = ViewBindings.findChildViewById(rootView, id);
      if (ticker == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new ConfirmationCodeLayoutBinding((ScrollView) rootView, confirmationCode,
          dgtsTitleText, editPhoneNumber, resendCode, resendCodeLayout, submitConfirmationCode,
          ticker);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view. For example, it ends in id/ticker when only the ticker lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
