package me.parlor.presentation.ui.screens.celebrities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

/**
 * Binds the banner container and the celebrities' grid of fragment_celebrity_list.
 */
public class CelebritiesFragment_ViewBinding implements Unbinder {
  private CelebritiesFragment target;

  public CelebritiesFragment_ViewBinding(CelebritiesFragment target, View source) {
    this.target = target;

    target.mAdvBannerContainer = Utils.findRequiredViewAsType(source, R.id.adv_banner_container, "field 'mAdvBannerContainer'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.celebrityList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CelebritiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdvBannerContainer = null;
    target.recyclerView = null;
  }
}
