/*
 * Wires the dashboard activity's bottom navigation bar and native content ad view from its layout
 * into the activity's fields, and nulls them again on unbind. Each lookup throws an exception
 * naming the field if the id is missing or the view has the wrong type.
 */
package me.parlor.presentation.ui.screens.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.gms.ads.formats.NativeContentAdView;

import me.parlor.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    target.mBottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'mBottomNavigation'", AHBottomNavigation.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.native_dashboard_ads, "field 'adView'", NativeContentAdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind call throws above instead of
    // running twice.
    this.target = null;

    target.mBottomNavigation = null;
    target.adView = null;
  }
}
