/*
 * Binds the topic settings layout, a LinearLayout root with an age range bar, an auto-accept
 * switch, a container, a gender segmented group, three radio buttons and a details layout. Callers
 * inflate the layout or hand an inflated root to bind. Bind looks up the eight children one after
 * another and builds the binding only when all are present. Field names differ in form from
 * several resource ids: age_rage_bar backs ageRageBar and rb_both backs rbBoth.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.hoang8f.android.segmented.SegmentedGroup;

import me.parlor.R;
import me.parlor.presentation.ui.widget.range_bar.RangeSeekBar;

public final class FragmentTopicSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.age_rage_bar, the first id bind searches for.
   */
  @NonNull
  public final RangeSeekBar ageRageBar;

  @NonNull
  public final SwitchCompat autoAccepted;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SegmentedGroup genderSegment;

  @NonNull
  public final LinearLayout loginBasicDetailsLayout;

  /**
   * rbBoth, rbFemale and rbMale are each found by their own id under the root, not through
   * genderSegment.
   */
  @NonNull
  public final RadioButton rbBoth;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  private FragmentTopicSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RangeSeekBar ageRageBar, @NonNull SwitchCompat autoAccepted,
      @NonNull FrameLayout container, @NonNull SegmentedGroup genderSegment,
      @NonNull LinearLayout loginBasicDetailsLayout, @NonNull RadioButton rbBoth,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale) {
    this.rootView = rootView;
    this.ageRageBar = ageRageBar;
    this.autoAccepted = autoAccepted;
    this.container = container;
    this.genderSegment = genderSegment;
    this.loginBasicDetailsLayout = loginBasicDetailsLayout;
    this.rbBoth = rbBoth;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is a separate addView step, so bind still
    // receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_topic_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Eight lookups run in this fixed order. If both container and rb_male are missing,
      // container is checked first, so the exception names container.
      id = R.id.age_rage_bar;
      RangeSeekBar ageRageBar = ViewBindings.findChildViewById(rootView, id);
      if (ageRageBar == null) {
        break missingId;
      }

      id = R.id.autoAccepted;
      SwitchCompat autoAccepted = ViewBindings.findChildViewById(rootView, id);
      if (autoAccepted == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gender_segment;
      SegmentedGroup genderSegment = ViewBindings.findChildViewById(rootView, id);
      if (genderSegment == null) {
        break missingId;
      }

      id = R.id.login_basic_details_layout;
      LinearLayout loginBasicDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginBasicDetailsLayout == null) {
        break missingId;
      }

      id = R.id.rb_both;
      RadioButton rbBoth = ViewBindings.findChildViewById(rootView, id);
      if (rbBoth == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      // Every local is non-null at this point, since each failed lookup has already broken out of
      // the block.
      return new FragmentTopicSettingBinding((LinearLayout) rootView, ageRageBar, autoAccepted,
          container, genderSegment, loginBasicDetailsLayout, rbBoth, rbFemale, rbMale);
    }
    // Reached only through a break, so id holds the last id searched, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
