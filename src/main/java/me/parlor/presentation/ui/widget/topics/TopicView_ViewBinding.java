/*
 * Assigns a TopicView's title text and image from a view tree and nulls both on unbind; each
 * binding object can be unbound only once.
 */
package me.parlor.presentation.ui.widget.topics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class TopicView_ViewBinding implements Unbinder {
  private TopicView target;

  public TopicView_ViewBinding(TopicView target) {
    this(target, target);
  }

  /**
   * source is the root searched for the ids; a lookup throws if an id is absent or belongs to a
   * view of the wrong type.
   */
  public TopicView_ViewBinding(TopicView target, View source) {
    this.target = target;

    target.mTopicTitle = Utils.findRequiredViewAsType(source, R.id.topicTitle, "field 'mTopicTitle'", TextView.class);
    target.mTopicImage = Utils.findRequiredViewAsType(source, R.id.topicImage, "field 'mTopicImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopicTitle = null;
    target.mTopicImage = null;
  }
}
