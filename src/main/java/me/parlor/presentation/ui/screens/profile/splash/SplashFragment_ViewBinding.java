/*
 * Binds the splash fragment's progress bar and logo to the fragment's fields after the base
 * binding runs, and clears them again on unbind. The constructor looks up both views by id and
 * throws if either is missing or of the wrong type.
 */
package me.parlor.presentation.ui.screens.profile.splash;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.base.fragment.BaseFragment_ViewBinding;

public class SplashFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    super(target, source);
    this.target = target;

    target.vProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'vProgress'", ContentLoadingProgressBar.class);
    target.vLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'vLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    // A second unbind call fails fast, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vProgress = null;
    target.vLogo = null;

    // The subclass fields are cleared before the base class releases its own bindings.
    super.unbind();
  }
}
