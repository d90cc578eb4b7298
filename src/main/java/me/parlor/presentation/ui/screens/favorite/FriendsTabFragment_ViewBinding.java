/*
 * Binds the friends tab fragment's swipe-to-refresh layout, list and native ad view on top of the
 * views bound by the shared base fragment binding, and releases them on unbind.
 */
package me.parlor.presentation.ui.screens.favorite;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.google.android.gms.ads.formats.NativeContentAdView;

import me.parlor.R;
import me.parlor.presentation.ui.base.fragment.CustomBaseDiMvpFragment_ViewBinding;

public class FriendsTabFragment_ViewBinding extends CustomBaseDiMvpFragment_ViewBinding {
  private FriendsTabFragment target;

  @UiThread
  public FriendsTabFragment_ViewBinding(FriendsTabFragment target, View source) {
    // The base binding runs first, so base fields are set before this class finds its own views in
    // the same source.
    super(target, source);
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.friend_ads, "field 'adView'", NativeContentAdView.class);
  }

  @Override
  public void unbind() {
    FriendsTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.adView = null;

    // The base class is unbound last, the reverse of construction order.
    super.unbind();
  }
}
