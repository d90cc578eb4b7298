/*
 * Binds BaseInfoActivity's WebView field to the view with id tw_web_view and clears that field
 * again on unbind.
 */
package me.parlor.presentation.ui.screens.info;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class BaseInfoActivity_ViewBinding implements Unbinder {
  private BaseInfoActivity target;

  public BaseInfoActivity_ViewBinding(BaseInfoActivity target) {
    // The activity form searches the whole window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseInfoActivity_ViewBinding(BaseInfoActivity target, View source) {
    this.target = target;

    target.mTermsContentTextView = Utils.findRequiredViewAsType(source, R.id.tw_web_view, "field 'mTermsContentTextView'", WebView.class);
  }

  @Override
  public void unbind() {
    BaseInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTermsContentTextView = null;
  }
}
