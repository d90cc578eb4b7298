/*
 * Connects a FaceSwitcherWidget to its four face buttons. The constructor finds each button by id
 * in the source view and assigns it to the widget's field, and unbind clears those fields again.
 */
package me.parlor.presentation.ui.widget.call;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.widget.profile.UploadButtonWidget;

public class FaceSwitcherWidget_ViewBinding implements Unbinder {
  private FaceSwitcherWidget target;

  /**
   * The widget is also the source view that is searched.
   */
  public FaceSwitcherWidget_ViewBinding(FaceSwitcherWidget target) {
    this(target, target);
  }

  public FaceSwitcherWidget_ViewBinding(FaceSwitcherWidget target, View source) {
    this.target = target;

    // A view that is absent or of another type makes the lookup throw, with the field named in the
    // message.
    target.mFaceBtn1 = Utils.findRequiredViewAsType(source, R.id.faceBtn1, "field 'mFaceBtn1'", UploadButtonWidget.class);
    target.mFaceBtn2 = Utils.findRequiredViewAsType(source, R.id.faceBtn2, "field 'mFaceBtn2'", UploadButtonWidget.class);
    target.mFaceBtn3 = Utils.findRequiredViewAsType(source, R.id.faceBtn3, "field 'mFaceBtn3'", UploadButtonWidget.class);
    target.mFaceBtn4 = Utils.findRequiredViewAsType(source, R.id.faceBtn4, "field 'mFaceBtn4'", UploadButtonWidget.class);
  }

  @Override
  public void unbind() {
    FaceSwitcherWidget target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFaceBtn1 = null;
    target.mFaceBtn2 = null;
    target.mFaceBtn3 = null;
    target.mFaceBtn4 = null;
  }
}
