/*
 * Binds the topics fragment's RecyclerView on top of the base fragment's bindings and releases
 * them in reverse order. The superclass binds first. unbind throws if bindings are already
 * cleared, otherwise nulls this class's target and field, then delegates to super.unbind.
 */
package me.parlor.presentation.ui.screens.topics;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.base.fragment.BaseFragment_ViewBinding;

public class TopicsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TopicsFragment target;

  @UiThread
  public TopicsFragment_ViewBinding(TopicsFragment target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.topics_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
