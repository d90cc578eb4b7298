/*
 * Gives typed access to the views of the authorized_fragment layout: a LinearLayout root with a
 * logo, tab strip and pager, sign-in and sign-up sections, a terms checkbox and text, a sign-in
 * button, a row of social sign-in buttons and a progress bar. The inflate overloads load the
 * layout and hand the root to bind. bind resolves each of the thirteen child views by ID in a
 * fixed order and returns a binding only when every one exists. The first lookup that comes back
 * null ends the search with a NullPointerException naming that ID.
 */
package me.parlor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.parlor.presentation.ui.widget.tab.SlidingTabLayout;
import me.parlor.presentation.ui.widget.viewpager.WrapContentViewPager;

import me.parlor.R;

public final class AuthorizedFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while the child views are public final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final SlidingTabLayout slidingTabs;

  @NonNull
  public final WrapContentViewPager loginPager;

  @NonNull
  public final LinearLayout layoutSingIn;

  @NonNull
  public final LinearLayout layoutSingUp;

  @NonNull
  public final CheckBox checkboxAuth;

  @NonNull
  public final TextView termsOdService;

  @NonNull
  public final AppCompatButton signInBtn;

  @NonNull
  public final TextView loginOr;

  @NonNull
  public final LinearLayout socialControl;

  @NonNull
  public final Button loginGoogle;

  @NonNull
  public final Button loginTwiter;

  @NonNull
  public final ProgressBar screenProgress;

  /**
   * Reached only from bind, after each of the thirteen views has been found non-null.
   */
  private AuthorizedFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo, @NonNull SlidingTabLayout slidingTabs, @NonNull WrapContentViewPager loginPager, @NonNull LinearLayout layoutSingIn, @NonNull LinearLayout layoutSingUp, @NonNull CheckBox checkboxAuth, @NonNull TextView termsOdService, @NonNull AppCompatButton signInBtn, @NonNull TextView loginOr, @NonNull LinearLayout socialControl, @NonNull Button loginGoogle, @NonNull Button loginTwiter, @NonNull ProgressBar screenProgress) {
    this.rootView = rootView;
    this.logo = logo;
    this.slidingTabs = slidingTabs;
    this.loginPager = loginPager;
    this.layoutSingIn = layoutSingIn;
    this.layoutSingUp = layoutSingUp;
    this.checkboxAuth = checkboxAuth;
    this.termsOdService = termsOdService;
    this.signInBtn = signInBtn;
    this.loginOr = loginOr;
    this.socialControl = socialControl;
    this.loginGoogle = loginGoogle;
    this.loginTwiter = loginTwiter;
    this.screenProgress = screenProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the root's layout parameters. A true
    // attachToParent therefore needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.authorized_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and then breaks out of this block on a null result.
    // The code after the block can then report exactly which view was missing.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      // The lookup is generic, so the result is typed as SlidingTabLayout. If the view with this
      // ID is of another class, the assignment throws ClassCastException instead of the
      // missing-view error.
      SlidingTabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.login_pager;
      WrapContentViewPager loginPager = ViewBindings.findChildViewById(rootView, id);
      if (loginPager == null) {
        break missingId;
      }

      id = R.id.layout_sing_in;
      LinearLayout layoutSingIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingIn == null) {
        break missingId;
      }

      id = R.id.layout_sing_up;
      LinearLayout layoutSingUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingUp == null) {
        break missingId;
      }

      id = R.id.checkbox_auth;
      CheckBox checkboxAuth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAuth == null) {
        break missingId;
      }

      id = R.id.terms_od_service;
      TextView termsOdService = ViewBindings.findChildViewById(rootView, id);
      if (termsOdService == null) {
        break missingId;
      }

      // This ID is camel-cased, unlike the other IDs here, so a renamed ID in the layout must
      // match this spelling exactly.
      id = R.id.signInBtn;
      AppCompatButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.login_or;
      TextView loginOr = ViewBindings.findChildViewById(rootView, id);
      if (loginOr == null) {
        break missingId;
      }

      id = R.id.social_control;
      LinearLayout socialControl = ViewBindings.findChildViewById(rootView, id);
      if (socialControl == null) {
        break missingId;
      }

      id = R.id.login_google;
      Button loginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.login_twiter;
      Button loginTwiter = ViewBindings.findChildViewById(rootView, id);
      if (loginTwiter == null) {
        break missingId;
      }

      id = R.id.screen_progress;
      ProgressBar screenProgress = ViewBindings.findChildViewById(rootView, id);
      if (screenProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new AuthorizedFragmentBinding((LinearLayout) rootView, logo, slidingTabs, loginPager, layoutSingIn, layoutSingUp, checkboxAuth, termsOdService, signInBtn, loginOr, socialControl, loginGoogle, loginTwiter, screenProgress);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
