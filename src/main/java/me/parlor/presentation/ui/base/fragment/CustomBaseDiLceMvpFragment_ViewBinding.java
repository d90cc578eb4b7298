/*
 * Looks up the fragment's optional app bar in the given root view and clears it on unbind; a
 * layout without that id leaves the field null.
 */
package me.parlor.presentation.ui.base.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import me.parlor.R;

public class CustomBaseDiLceMvpFragment_ViewBinding implements Unbinder {
  private CustomBaseDiLceMvpFragment target;

  public CustomBaseDiLceMvpFragment_ViewBinding(CustomBaseDiLceMvpFragment target, View source) {
    this.target = target;

    target.myApBar = Utils.findOptionalViewAsType(source, R.id.my_appBar, "field 'myApBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    CustomBaseDiLceMvpFragment target = this.target;
    // Unbinding twice throws, because the first call dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myApBar = null;
  }
}
