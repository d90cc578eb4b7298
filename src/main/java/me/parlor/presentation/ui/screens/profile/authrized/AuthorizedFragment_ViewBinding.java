/*
 * ButterKnife binding that wires AuthorizedFragment's view fields to views found by id in the
 * source View, on top of what the base binding binds. The constructor fills every field at once,
 * and unbind clears them all so the fragment stops holding views. unbind may run only once per
 * binding.
 */
package me.parlor.presentation.ui.screens.profile.authrized;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.base.fragment.BaseFragment_ViewBinding;
import me.parlor.presentation.ui.widget.tab.SlidingTabLayout;
import me.parlor.presentation.ui.widget.viewpager.WrapContentViewPager;

public class AuthorizedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AuthorizedFragment target;

  public AuthorizedFragment_ViewBinding(AuthorizedFragment target, View source) {
    // The base binding runs first, so the base fragment's views are bound before this class
    // touches the target.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view is not the given
    // class; the quoted field name appears in that error.
    target.vLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'vLogo'", ImageView.class);
    target.vTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'vTabLayout'", SlidingTabLayout.class);
    target.vAuthorizedPager = Utils.findRequiredViewAsType(source, R.id.login_pager, "field 'vAuthorizedPager'", WrapContentViewPager.class);
    target.singIn = Utils.findRequiredViewAsType(source, R.id.signInBtn, "field 'singIn'", AppCompatButton.class);
    // These buttons use findRequiredView without a type, so the fields get the found view as a
    // plain View with no cast.
    target.vBtFacebook = Utils.findRequiredView(source, R.id.login_facebook, "field 'vBtFacebook'");
    target.vBtTwitter = Utils.findRequiredView(source, R.id.login_twiter, "field 'vBtTwitter'");
    target.vBtGooglePlus = Utils.findRequiredView(source, R.id.login_google, "field 'vBtGooglePlus'");
    target.vBtPhone = Utils.findRequiredView(source, R.id.login_phone, "field 'vBtPhone'");
    target.vProgress = Utils.findRequiredView(source, R.id.screen_progress, "field 'vProgress'");
    target.termsAndService = Utils.findRequiredViewAsType(source, R.id.terms_od_service, "field 'termsAndService'", TextView.class);
    target.socialControl = Utils.findRequiredView(source, R.id.social_control, "field 'socialControl'");
    target.loginOr = Utils.findRequiredView(source, R.id.login_or, "field 'loginOr'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_auth, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AuthorizedFragment target = this.target;
    // A second unbind reaches here with target already null and throws instead of silently nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment even if a later step throws.
    this.target = null;

    target.vLogo = null;
    target.vTabLayout = null;
    target.vAuthorizedPager = null;
    target.singIn = null;
    target.vBtFacebook = null;
    target.vBtTwitter = null;
    target.vBtGooglePlus = null;
    target.vBtPhone = null;
    target.vProgress = null;
    target.termsAndService = null;
    target.socialControl = null;
    target.loginOr = null;
    target.checkBox = null;

    // Base bindings are cleared last, after this class's own fields, which is the reverse of the
    // order used in the constructor.
    super.unbind();
  }
}
