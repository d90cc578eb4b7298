/*
 * Looks up the four child views of SimpleProfileViewWidget by id and assigns them to its
 * package-private fields, which ButterKnife.bind in the widget relies on. unbind clears those
 * fields again.
 */
package me.parlor.presentation.ui.widget.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class SimpleProfileViewWidget_ViewBinding implements Unbinder {
  private SimpleProfileViewWidget target;

  public SimpleProfileViewWidget_ViewBinding(SimpleProfileViewWidget target) {
    // The widget is both the target and the view searched for the ids.
    this(target, target);
  }

  public SimpleProfileViewWidget_ViewBinding(SimpleProfileViewWidget target, View source) {
    this.target = target;

    target.mProfileImageView = Utils.findRequiredViewAsType(source, R.id.profile_details_profile_image_view, "field 'mProfileImageView'", ImageView.class);
    target.mUploadBtn1 = Utils.findRequiredViewAsType(source, R.id.uploadBtn1, "field 'mUploadBtn1'", UploadButtonWidget.class);
    target.mUploadBtn2 = Utils.findRequiredViewAsType(source, R.id.uploadBtn2, "field 'mUploadBtn2'", UploadButtonWidget.class);
    target.mUploadBtn3 = Utils.findRequiredViewAsType(source, R.id.uploadBtn3, "field 'mUploadBtn3'", UploadButtonWidget.class);
  }

  @Override
  public void unbind() {
    SimpleProfileViewWidget target = this.target;
    // Allowed only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImageView = null;
    target.mUploadBtn1 = null;
    target.mUploadBtn2 = null;
    target.mUploadBtn3 = null;
  }
}
