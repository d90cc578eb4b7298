/*
 * Binds the topic filter dialog content under a LinearLayout root: an auto-accept checkbox,
 * age-from and age-to labels, two section layouts, and three spinners for from-age, gender and
 * to-age. inflate produces the view, and bind resolves the eight required children in a fixed
 * order, throwing with the resource name of the first absent one. Callers read the public final
 * fields after binding; nothing is looked up again later.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.R;

public final class DialogTopicFilterContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox autoAccepted;

  @NonNull
  public final TextView filterAgeFrom;

  @NonNull
  public final LinearLayout filterAgeFromSection;

  @NonNull
  public final TextView filterAgeTo;

  @NonNull
  public final LinearLayout filterGenderSection;

  @NonNull
  public final AppCompatSpinner fromAge;

  @NonNull
  public final AppCompatSpinner genderSpinner;

  /**
   * bind sets this to the root LinearLayout itself, so in bindings made by bind it never differs
   * from getRoot().
   */
  @Nullable
  public final LinearLayout loginBasicDetailsLayout;

  @NonNull
  public final AppCompatSpinner toAge;

  private DialogTopicFilterContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox autoAccepted, @NonNull TextView filterAgeFrom,
      @NonNull LinearLayout filterAgeFromSection, @NonNull TextView filterAgeTo,
      @NonNull LinearLayout filterGenderSection, @NonNull AppCompatSpinner fromAge,
      @NonNull AppCompatSpinner genderSpinner, @Nullable LinearLayout loginBasicDetailsLayout,
      @NonNull AppCompatSpinner toAge) {
    this.rootView = rootView;
    this.autoAccepted = autoAccepted;
    this.filterAgeFrom = filterAgeFrom;
    this.filterAgeFromSection = filterAgeFromSection;
    this.filterAgeTo = filterAgeTo;
    this.filterGenderSection = filterGenderSection;
    this.fromAge = fromAge;
    this.genderSpinner = genderSpinner;
    this.loginBasicDetailsLayout = loginBasicDetailsLayout;
    this.toAge = toAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopicFilterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopicFilterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at inflation; the view is added below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_topic_filter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicFilterContentBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is searched under rootView after id is set to its ID. For example, a
    // layout missing both from_age and to_age leaves id at R.id.from_age when the block exits, so
    // the message names from_age.
    missingId: {
      id = R.id.autoAccepted;
      AppCompatCheckBox autoAccepted = ViewBindings.findChildViewById(rootView, id);
      if (autoAccepted == null) {
        break missingId;
      }

      id = R.id.filterAgeFrom;
      TextView filterAgeFrom = ViewBindings.findChildViewById(rootView, id);
      if (filterAgeFrom == null) {
        break missingId;
      }

      id = R.id.filterAgeFromSection;
      LinearLayout filterAgeFromSection = ViewBindings.findChildViewById(rootView, id);
      if (filterAgeFromSection == null) {
        break missingId;
      }

      id = R.id.filterAgeTo;
      TextView filterAgeTo = ViewBindings.findChildViewById(rootView, id);
      if (filterAgeTo == null) {
        break missingId;
      }

      id = R.id.filterGenderSection;
      LinearLayout filterGenderSection = ViewBindings.findChildViewById(rootView, id);
      if (filterGenderSection == null) {
        break missingId;
      }

      id = R.id.from_age;
      AppCompatSpinner fromAge = ViewBindings.findChildViewById(rootView, id);
      if (fromAge == null) {
        break missingId;
      }

      id = R.id.gender_spinner;
      AppCompatSpinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      // The root cast falls between the gender_spinner and to_age lookups. If the root is not a
      // LinearLayout and an earlier child is missing, the missing ID is reported. If all seven
      // earlier children are present, ClassCastException is thrown here before to_age is checked.
      LinearLayout _rootView = (LinearLayout) rootView;
      id = R.id.to_age;
      AppCompatSpinner toAge = ViewBindings.findChildViewById(rootView, id);
      if (toAge == null) {
        break missingId;
      }

      LinearLayout loginBasicDetailsLayout = (LinearLayout) rootView;

      return new DialogTopicFilterContentBinding(_rootView, autoAccepted, filterAgeFrom,
          filterAgeFromSection, filterAgeTo, filterGenderSection, fromAge, genderSpinner,
          loginBasicDetailsLayout, toAge);
    }
    // Resolves the failing ID to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
