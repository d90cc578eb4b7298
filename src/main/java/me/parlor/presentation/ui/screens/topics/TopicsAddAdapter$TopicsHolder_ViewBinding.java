/*
 * Binds the two TopicView children of a topic row holder and clears them again. The constructor
 * finds topic_left and topic_right in the inflated row and assigns them to the holder. unbind
 * drops its holder reference first, so a second call throws, and then nulls both fields.
 */
package me.parlor.presentation.ui.screens.topics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.widget.topics.TopicView;

public class TopicsAddAdapter$TopicsHolder_ViewBinding implements Unbinder {
  private TopicsAddAdapter.TopicsHolder target;

  @UiThread
  public TopicsAddAdapter$TopicsHolder_ViewBinding(TopicsAddAdapter.TopicsHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or is not a TopicView; the quoted text names the field in that
    // error.
    target.leftView = Utils.findRequiredViewAsType(source, R.id.topic_left, "field 'leftView'", TopicView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.topic_right, "field 'rightView'", TopicView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicsAddAdapter.TopicsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.rightView = null;
  }
}
