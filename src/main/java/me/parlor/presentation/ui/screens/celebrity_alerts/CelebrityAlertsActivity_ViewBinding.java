/*
 * Looks up the activity's list, toolbar and progress widget by id and stores them in its fields,
 * and unbind sets those fields back to null. A lookup fails with an exception naming the field if
 * the id is missing or the view has another type. unbind may run only once, since a second call
 * finds target already null and throws.
 */
package me.parlor.presentation.ui.screens.celebrity_alerts;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.widget.progress.ProgressWidget;

/**
 * Binds the list, the toolbar and the progress of activity_followers.
 */
public class CelebrityAlertsActivity_ViewBinding implements Unbinder {
  private CelebrityAlertsActivity target;

  public CelebrityAlertsActivity_ViewBinding(CelebrityAlertsActivity target) {
    // Searches the whole window, so the activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CelebrityAlertsActivity_ViewBinding(CelebrityAlertsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.mProgressWidget = Utils.findRequiredViewAsType(source, R.id.progressWidget, "field 'mProgressWidget'", ProgressWidget.class);
  }

  @Override
  public void unbind() {
    CelebrityAlertsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind hits the check above and throws
    // rather than clearing twice.
    this.target = null;

    target.recyclerView = null;
    target.myToolbar = null;
    target.mProgressWidget = null;
  }
}
