/*
 * Fills mAvatarView and mTakePhotoBtn of UploadButtonWidget by looking up their ids in the source
 * view and casting each to ImageView. Both lookups are required, so a layout lacking either id
 * fails at bind time.
 */
package me.parlor.presentation.ui.widget.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class UploadButtonWidget_ViewBinding implements Unbinder {
  private UploadButtonWidget target;

  public UploadButtonWidget_ViewBinding(UploadButtonWidget target) {
    this(target, target);
  }

  public UploadButtonWidget_ViewBinding(UploadButtonWidget target, View source) {
    this.target = target;

    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", ImageView.class);
    target.mTakePhotoBtn = Utils.findRequiredViewAsType(source, R.id.takePhotoBtn, "field 'mTakePhotoBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    UploadButtonWidget target = this.target;
    // unbind may run only once; it then nulls both fields so the widget no longer holds the views
    // through them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mTakePhotoBtn = null;
  }
}
