/*
 * Binds each of the thirteen topic slot fields of TopicsGrid2View to its view by id and sets them
 * all back to null on unbind. Each lookup throws when the id is absent from the source tree or is
 * not a TopicView, so the inflated layout must contain all thirteen. TopicsGrid2View builds its
 * slot array from these fields right after binding, so that array holds the views found here.
 */
package me.parlor.presentation.ui.widget.topics;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class TopicsGrid2View_ViewBinding implements Unbinder {
  private TopicsGrid2View target;

  /**
   * The view itself serves as the search root.
   */
  public TopicsGrid2View_ViewBinding(TopicsGrid2View target) {
    this(target, target);
  }

  public TopicsGrid2View_ViewBinding(TopicsGrid2View target, View source) {
    this.target = target;

    target.topic1 = Utils.findRequiredViewAsType(source, R.id.topic1, "field 'topic1'", TopicView.class);
    target.topic2 = Utils.findRequiredViewAsType(source, R.id.topic2, "field 'topic2'", TopicView.class);
    target.topic3 = Utils.findRequiredViewAsType(source, R.id.topic3, "field 'topic3'", TopicView.class);
    target.topic4 = Utils.findRequiredViewAsType(source, R.id.topic4, "field 'topic4'", TopicView.class);
    target.topic5 = Utils.findRequiredViewAsType(source, R.id.topic5, "field 'topic5'", TopicView.class);
    target.topic6 = Utils.findRequiredViewAsType(source, R.id.topic6, "field 'topic6'", TopicView.class);
    target.topic7 = Utils.findRequiredViewAsType(source, R.id.topic7, "field 'topic7'", TopicView.class);
    target.topic8 = Utils.findRequiredViewAsType(source, R.id.topic8, "field 'topic8'", TopicView.class);
    target.topic9 = Utils.findRequiredViewAsType(source, R.id.topic9, "field 'topic9'", TopicView.class);
    target.topic10 = Utils.findRequiredViewAsType(source, R.id.topic10, "field 'topic10'", TopicView.class);
    target.topic11 = Utils.findRequiredViewAsType(source, R.id.topic11, "field 'topic11'", TopicView.class);
    target.topic12 = Utils.findRequiredViewAsType(source, R.id.topic12, "field 'topic12'", TopicView.class);
    target.topic13 = Utils.findRequiredViewAsType(source, R.id.topic13, "field 'topic13'", TopicView.class);
  }

  @Override
  public void unbind() {
    TopicsGrid2View target = this.target;
    // A binding can be cleared only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; the slot array that TopicsGrid2View built from them still holds
    // the views.
    target.topic1 = null;
    target.topic2 = null;
    target.topic3 = null;
    target.topic4 = null;
    target.topic5 = null;
    target.topic6 = null;
    target.topic7 = null;
    target.topic8 = null;
    target.topic9 = null;
    target.topic10 = null;
    target.topic11 = null;
    target.topic12 = null;
    target.topic13 = null;
  }
}
