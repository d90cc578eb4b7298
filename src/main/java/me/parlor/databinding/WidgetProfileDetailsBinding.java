/*
 * Wraps the widget_profile_details layout, a FrameLayout root with sixteen required children: four
 * spinners, a nickname EditText, text and image views, an IconButton, three UploadButtonWidget
 * slots, a ScrollView and a ProgressBar. The inflate overloads create the tree and delegate to
 * bind. bind resolves every child by id in field order and builds the holder only when all sixteen
 * are present. The fields are final and set once, so views later replaced in the tree are not
 * reflected in the holder.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.phillipcalvin.iconbutton.IconButton;

import me.parlor.R;
import me.parlor.presentation.ui.widget.profile.UploadButtonWidget;

public final class WidgetProfileDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the cast in bind requires the layout's root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clProfileName;

  @NonNull
  public final ImageView ivProfileShare;

  @NonNull
  public final Spinner profileAgeSpinner;

  @NonNull
  public final Spinner profileCountry;

  @NonNull
  public final ImageView profileDetailsProfileImageView;

  @NonNull
  public final Spinner profileGender;

  @NonNull
  public final Spinner profileLanguage;

  /**
   * Typed as EditText, so the assignment in bind expects the profile_nickname view to be an
   * EditText, and any other view type there fails with a ClassCastException.
   */
  @NonNull
  public final EditText profileNickname;

  @NonNull
  public final TextView profileProfileName;

  /**
   * A third-party button type rather than an android.widget class, but it is looked up and
   * required like every other child.
   */
  @NonNull
  public final IconButton setYourProfileNameNowButton;

  @NonNull
  public final TextView tvProfileNameHeader;

  @NonNull
  public final UploadButtonWidget uploadBtn1;

  @NonNull
  public final UploadButtonWidget uploadBtn2;

  @NonNull
  public final UploadButtonWidget uploadBtn3;

  @NonNull
  public final ScrollView widgetProfileDetailsContainer;

  @NonNull
  public final ProgressBar widgetProfileDetailsPb;

  /**
   * Private, so instances come only from bind, which passes every argument only after finding it
   * non-null.
   */
  private WidgetProfileDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clProfileName, @NonNull ImageView ivProfileShare,
      @NonNull Spinner profileAgeSpinner, @NonNull Spinner profileCountry,
      @NonNull ImageView profileDetailsProfileImageView, @NonNull Spinner profileGender,
      @NonNull Spinner profileLanguage, @NonNull EditText profileNickname,
      @NonNull TextView profileProfileName, @NonNull IconButton setYourProfileNameNowButton,
      @NonNull TextView tvProfileNameHeader, @NonNull UploadButtonWidget uploadBtn1,
      @NonNull UploadButtonWidget uploadBtn2, @NonNull UploadButtonWidget uploadBtn3,
      @NonNull ScrollView widgetProfileDetailsContainer,
      @NonNull ProgressBar widgetProfileDetailsPb) {
    this.rootView = rootView;
    this.clProfileName = clProfileName;
    this.ivProfileShare = ivProfileShare;
    this.profileAgeSpinner = profileAgeSpinner;
    this.profileCountry = profileCountry;
    this.profileDetailsProfileImageView = profileDetailsProfileImageView;
    this.profileGender = profileGender;
    this.profileLanguage = profileLanguage;
    this.profileNickname = profileNickname;
    this.profileProfileName = profileProfileName;
    this.setYourProfileNameNowButton = setYourProfileNameNowButton;
    this.tvProfileNameHeader = tvProfileNameHeader;
    this.uploadBtn1 = uploadBtn1;
    this.uploadBtn2 = uploadBtn2;
    this.uploadBtn3 = uploadBtn3;
    this.widgetProfileDetailsContainer = widgetProfileDetailsContainer;
    this.widgetProfileDetailsPb = widgetProfileDetailsPb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached, and its own layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false lets the parent supply layout params while the addView
    // below does the attaching, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.widget_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProfileDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // In this labeled block, each failed lookup breaks out to the throw below and skips the
    // constructor, and id still holds the id of that lookup. If profile_gender and uploadBtn2 are
    // both absent, the search stops at profile_gender, so only that name appears in the message
    // and later views are never searched.
    missingId: {
      id = R.id.cl_profile_name;
      ConstraintLayout clProfileName = ViewBindings.findChildViewById(rootView, id);
      if (clProfileName == null) {
        break missingId;
      }

      id = R.id.iv_profile_share;
      ImageView ivProfileShare = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileShare == null) {
        break missingId;
      }

      id = R.id.profile_age_spinner;
      Spinner profileAgeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (profileAgeSpinner == null) {
        break missingId;
      }

      id = R.id.profile_country;
      Spinner profileCountry = ViewBindings.findChildViewById(rootView, id);
      if (profileCountry == null) {
        break missingId;
      }

      id = R.id.profile_details_profile_image_view;
      ImageView profileDetailsProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsProfileImageView == null) {
        break missingId;
      }

      id = R.id.profile_gender;
      Spinner profileGender = ViewBindings.findChildViewById(rootView, id);
      if (profileGender == null) {
        break missingId;
      }

      id = R.id.profile_language;
      Spinner profileLanguage = ViewBindings.findChildViewById(rootView, id);
      if (profileLanguage == null) {
        break missingId;
      }

      id = R.id.profile_nickname;
      EditText profileNickname = ViewBindings.findChildViewById(rootView, id);
      if (profileNickname == null) {
        break missingId;
      }

      id = R.id.profile_profile_name;
      TextView profileProfileName = ViewBindings.findChildViewById(rootView, id);
      if (profileProfileName == null) {
        break missingId;
      }

      id = R.id.setYourProfileNameNowButton;
      IconButton setYourProfileNameNowButton = ViewBindings.findChildViewById(rootView, id);
      if (setYourProfileNameNowButton == null) {
        break missingId;
      }

      id = R.id.tv_profile_name_header;
      TextView tvProfileNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileNameHeader == null) {
        break missingId;
      }

      id = R.id.uploadBtn1;
      UploadButtonWidget uploadBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn1 == null) {
        break missingId;
      }

      id = R.id.uploadBtn2;
      UploadButtonWidget uploadBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn2 == null) {
        break missingId;
      }

      id = R.id.uploadBtn3;
      UploadButtonWidget uploadBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn3 == null) {
        break missingId;
      }

      id = R.id.widget_profile_details_container;
      ScrollView widgetProfileDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetProfileDetailsContainer == null) {
        break missingId;
      }

      id = R.id.widget_profile_details_pb;
      ProgressBar widgetProfileDetailsPb = ViewBindings.findChildViewById(rootView, id);
      if (widgetProfileDetailsPb == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. Arguments must match the constructor's
      // parameter order, because several neighbours share a type (four Spinners, three
      // UploadButtonWidgets) and a swap would still compile.
      return new WidgetProfileDetailsBinding((FrameLayout) rootView, clProfileName, ivProfileShare,
          profileAgeSpinner, profileCountry, profileDetailsProfileImageView, profileGender,
          profileLanguage, profileNickname, profileProfileName, setYourProfileNameNowButton,
          tvProfileNameHeader, uploadBtn1, uploadBtn2, uploadBtn3, widgetProfileDetailsContainer,
          widgetProfileDetailsPb);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
