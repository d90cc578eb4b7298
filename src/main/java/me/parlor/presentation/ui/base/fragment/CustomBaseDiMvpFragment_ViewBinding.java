/*
 * Binds the optional R.id.my_appBar view into CustomBaseDiMvpFragment.myApBar and releases it on
 * unbind. The field stays null if the layout has no such view.
 */
package me.parlor.presentation.ui.base.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import me.parlor.R;

public class CustomBaseDiMvpFragment_ViewBinding implements Unbinder {
  private CustomBaseDiMvpFragment target;

  public CustomBaseDiMvpFragment_ViewBinding(CustomBaseDiMvpFragment target, View source) {
    this.target = target;

    target.myApBar = Utils.findOptionalViewAsType(source, R.id.my_appBar, "field 'myApBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    CustomBaseDiMvpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the field makes any later unbind throw instead of running
    // twice.
    this.target = null;

    target.myApBar = null;
  }
}
