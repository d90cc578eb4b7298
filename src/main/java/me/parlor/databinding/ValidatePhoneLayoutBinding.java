/*
 * View binding for validate_phone_layout: inflate() inflates the layout and passes its root to
 * bind(), which looks up five required children and keeps them in public final fields with the
 * LinearLayout root. The children are the CountryListSpinner, the phone number EditText, its error
 * TextView, the send_code button and the send_sms_tos text. The first missing child stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;
import me.parlor.presentation.ui.screens.profile.authrized.phone.CountryListSpinner;

public final class ValidatePhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryListSpinner countryList;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView phoneNumberError;

  @NonNull
  public final AppCompatButton sendCode;

  @NonNull
  public final TextView sendSmsTos;

  private ValidatePhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CountryListSpinner countryList, @NonNull EditText phoneNumber,
      @NonNull TextView phoneNumberError, @NonNull AppCompatButton sendCode,
      @NonNull TextView sendSmsTos) {
    this.rootView = rootView;
    this.countryList = countryList;
    this.phoneNumber = phoneNumber;
    this.phoneNumberError = phoneNumberError;
    this.sendCode = sendCode;
    this.sendSmsTos = sendSmsTos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidatePhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidatePhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the parent's layout
    // parameters while bind() still receives the inflated root itself; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.validate_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidatePhoneLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break leaves the labeled block and control falls to the throw below; the normal path never
    // reaches the throw because it returns inside.
    missingId: {
      id = R.id.country_list;
      CountryListSpinner countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_error;
      TextView phoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.send_code;
      AppCompatButton sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.send_sms_tos;
      TextView sendSmsTos = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsTos == null) {
        break missingId;
      }

      // Only reached when all five views were found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ValidatePhoneLayoutBinding((LinearLayout) rootView, countryList, phoneNumber,
          phoneNumberError, sendCode, sendSmsTos);
    }
    // For example, if country_list exists but phone_number does not, id equals R.id.phone_number
    // here and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
