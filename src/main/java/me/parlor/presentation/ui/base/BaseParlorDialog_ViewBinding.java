package me.parlor.presentation.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;

public class BaseParlorDialog_ViewBinding implements Unbinder {
  private BaseParlorDialog target;

  @UiThread
  public BaseParlorDialog_ViewBinding(BaseParlorDialog target, View source) {
    this.target = target;

    // Both views are optional: a layout without them leaves the fields null.
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.vProgressView = source.findViewById(R.id.prgoressView);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseParlorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.vProgressView = null;
  }
}
