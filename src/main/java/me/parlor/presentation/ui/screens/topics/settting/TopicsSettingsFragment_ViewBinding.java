/*
 * Binds views from a layout into a TopicsSettingsFragment's fields and clears them again on
 * unbind. unbind may run only once: the target reference is nulled first, so a second call throws
 * IllegalStateException.
 */
package me.parlor.presentation.ui.screens.topics.settting;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;

import me.parlor.R;
import me.parlor.presentation.ui.widget.range_bar.RangeSeekBar;

public final class TopicsSettingsFragment_ViewBinding implements Unbinder {
  private TopicsSettingsFragment target;

  public TopicsSettingsFragment_ViewBinding(TopicsSettingsFragment target, View source) {
    this.target = target;

    target.container = source.findViewById(R.id.container);
    // These three views are optional lookups, so a layout that lacks one leaves that field null
    // instead of failing. container uses a plain findViewById.
    target.ageRageBar = Utils.findOptionalViewAsType(source, R.id.age_rage_bar, "field 'ageRageBar'", RangeSeekBar.class);
    target.autoAccepted = Utils.findOptionalViewAsType(source, R.id.autoAccepted, "field 'autoAccepted'", SwitchCompat.class);
    target.genderSegment = Utils.findOptionalViewAsType(source, R.id.gender_segment, "field 'genderSegment'", SegmentedGroup.class);
  }

  @Override
  public void unbind() {
    TopicsSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.ageRageBar = null;
    target.autoAccepted = null;
    target.genderSegment = null;
  }
}
