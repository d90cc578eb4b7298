/*
 * Screen where the user asks for a password-reset email. The address is prefilled from the launch
 * intent and must be non-empty before it goes to the presenter. The presenter answers through the
 * ResetPasswordView callbacks: it can toggle the progress view, show an instructions dialog that
 * closes the screen on OK, or show a dialog saying no account matched.
 */
package me.parlor.presentation.ui.screens.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import me.parlor.R;
import me.parlor.di.component.ProfileComponent;
import me.parlor.util.ui.AlertDialogUtil;
import me.parlor.util.ui.UIUtils;
import me.parlor.util.valiator.EmptyValidation;
import me.parlor.util.valiator.Validators;

public class  ResetPasswordActivity
     extends BaseProfileActivity
     implements ResetPasswordView {
     @BindView(R.id.my_toolbar)
     Toolbar myToolbar;
     @BindView(R.id.screen_progress)
     View vProgress;

     @BindView(R.id.sing_in_input_email)
     EditText emailEditText;
     /**
      * Non-empty validator attached to emailEditText in initUI; click reads the validated text
      * from it.
      */
     Validators.TextValidation loginValidation;

     private String mEmail = "";
     /**
      * Intent extra key shared by start, which writes it, and initUI, which reads it back.
      */
     public static String EMAIL = "email";

     @Inject
     ResetPasswordPresenter presenter;

     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.reset_password_activity);
          // presenter must already be injected here; inject(ProfileComponent) supplies it through
          // the profile subcomponent.
          presenter.attachView(this);
          // Binding must come before initUI, which uses emailEditText and myToolbar.
          ButterKnife.bind(this);
          initUI();

     }

     @Override
     public void inject(ProfileComponent profileComponent) {
          profileComponent.plusProfile().inject(this);
     }

     @Override
     public Context getContext() {
          return this;
     }

     @Override
     public void showProgress() {
          vProgress.setVisibility(View.VISIBLE);
     }

     @Override
     public void hideProgress() {
          vProgress.setVisibility(View.GONE);
     }

     @Override
     public void handleError(Throwable throwable) {
          // Hides the progress view first so it doesn't stay visible after a failed request.
          hideProgress();
          try {
               super.handleError(throwable);
          } catch (Exception ex) {
          }
     }

     @Override
     public void showInstructionsDialog() {
          Log.i("reset_rest", "showInstructionsDialog");
          new AlertDialog.Builder(this)
               .setMessage(getString(R.string.request_password_instructions_sent))
               .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    // OK both dismisses the dialog and finishes the activity, since the reset
                    // request is done.
                    dialog.dismiss();
                    finish();
               })
               .show();
     }

     @Override
     public void showNoEmailDialog() {
          Log.i("reset_rest", "showInstructionsDialog");
          AlertDialogUtil.showSingleButtonDialog(this, null, 0,
                                                 R.string.request_password_no_match, R.string.ok);

     }

     private void initToolbar() {
          // Skips toolbar setup when the layout has no toolbar with that id.
          if (myToolbar == null) {
               return;
          }
          UIUtils.setUpToolbar(this, myToolbar);
          setTitle(R.string.reset_title);
     }

     /**
      * The email passed here becomes the prefilled field text through the EMAIL extra.
      */
     public static void start(Context context, String email) {
          Intent starter = new Intent(context, ResetPasswordActivity.class);
          starter.putExtra(EMAIL, email);
          context.startActivity(starter);
     }

     private void initUI() {
          mEmail = getIntent().getStringExtra(EMAIL);
          initToolbar();
          emailEditText.setText(mEmail);
          loginValidation = Validators.addValidation(emailEditText, null, false,
                                                     new EmptyValidation());

     }

     @OnClick(R.id.btn_reset)
     public void click() {
          CharSequence loginText = loginValidation.getValidText();
          // A request is sent only when the validated text is non-empty; otherwise the tap does
          // nothing here.
          if (loginText.length() > 0) {
               presenter.getUserIdByEmailToReqest(loginText.toString());
          }
     }

}
