/*
 * Connects a ProfileViewWidget to the views of its profile form, on top of the superclass binding.
 * The constructor first lets the parent binding fill the inherited fields, then finds this
 * widget's eleven views by id. unbind clears these fields and then hands over to the parent to
 * clear its own.
 */
package me.parlor.presentation.ui.widget.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import me.parlor.R;

public class ProfileViewWidget_ViewBinding extends SimpleProfileViewWidget_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind, which checks it to catch a repeated call.
   */
  private ProfileViewWidget target;

  /**
   * The widget is also the source view that is searched.
   */
  public ProfileViewWidget_ViewBinding(ProfileViewWidget target) {
    this(target, target);
  }

  public ProfileViewWidget_ViewBinding(ProfileViewWidget target, View source) {
    // The parent binding runs first, so the inherited views are bound before these.
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the message names
    // the field.
    target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.profile_nickname, "field 'mNickNameTextView'", EditText.class);
    target.mProfileProfileNameTextView = Utils.findRequiredViewAsType(source, R.id.profile_profile_name, "field 'mProfileProfileNameTextView'", TextView.class);
    target.mProfileShareProfileImageView = Utils.findRequiredViewAsType(source, R.id.iv_profile_share, "field 'mProfileShareProfileImageView'", ImageView.class);
    target.mGenderSpinner = Utils.findRequiredViewAsType(source, R.id.profile_gender, "field 'mGenderSpinner'", Spinner.class);
    target.mAgeSpinner = Utils.findRequiredViewAsType(source, R.id.profile_age_spinner, "field 'mAgeSpinner'", Spinner.class);
    target.mLanguageSpinner = Utils.findRequiredViewAsType(source, R.id.profile_language, "field 'mLanguageSpinner'", Spinner.class);
    target.mCountrySpinner = Utils.findRequiredViewAsType(source, R.id.profile_country, "field 'mCountrySpinner'", Spinner.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.widget_profile_details_pb, "field 'mProgressBar'", ProgressBar.class);
    // The container is bound as a plain View, so no type check applies.
    target.mProfileViewContainer = Utils.findRequiredView(source, R.id.widget_profile_details_container, "field 'mProfileViewContainer'");
    target.mSetYourProfileNameNowButton = Utils.findRequiredViewAsType(source, R.id.setYourProfileNameNowButton, "field 'mSetYourProfileNameNowButton'", Button.class);
    target.llProfileName = Utils.findRequiredViewAsType(source, R.id.cl_profile_name, "field 'llProfileName'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ProfileViewWidget target = this.target;
    // A second unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickNameTextView = null;
    target.mProfileProfileNameTextView = null;
    target.mProfileShareProfileImageView = null;
    target.mGenderSpinner = null;
    target.mAgeSpinner = null;
    target.mLanguageSpinner = null;
    target.mCountrySpinner = null;
    target.mProgressBar = null;
    target.mProfileViewContainer = null;
    target.mSetYourProfileNameNowButton = null;
    target.llProfileName = null;

    // The parent binding clears the inherited fields last.
    super.unbind();
  }
}
