/*
 * Lets the user choose a new password: each of two fields must pass an emptiness check, a length
 * check and an equality check against the other field, and the Change button or the keyboard's
 * done action sends the text to an injected presenter. On success the presenter calls
 * onPasswordChangeComplete, which shows a toast, saves the password in shared preferences and
 * closes the dialog. Injection and presenter attachment happen in onCreate, and the validators are
 * built in onViewCreated, once the bound fields exist.
 */
package me.parlor.presentation.ui.screens.profile.dialogs.RestPassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import javax.inject.Inject;

import me.parlor.R;
import me.parlor.app.ParlorApp;
import me.parlor.presentation.ui.base.BaseParlorDialog;
import me.parlor.repositoriy.settings.SharedPreferenceUtil;
import me.parlor.util.valiator.EmptyValidation;
import me.parlor.util.valiator.LenthValidation;
import me.parlor.util.valiator.PasswordEqualsValidation;
import me.parlor.util.valiator.Validators;

public class PasswordChangeDialog extends BaseParlorDialog implements PasswordChangeView {
    @BindView(R.id.input_password)
    EditText password;
    @BindView(R.id.input_confirm_password)
    EditText confirmPassword;
    @BindView(R.id.cancel)
    View cancel;
    @BindView(R.id.change)
    View change;

    @Inject PasswordChangePresenter presenter;
    private Validators.TextValidation passwordValidation;
    private Validators.TextValidation confirmValidation;

    public static PasswordChangeDialog newInstance() {
        Bundle args = new Bundle();
        PasswordChangeDialog fragment = new PasswordChangeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ParlorApp.get()
                .getProfileComponent()
                .plusProfile()
                .inject(PasswordChangeDialog.this);
        presenter.attachView(this);
    }

    @Override
    protected void inflateContentView(ViewStub contentView) {
        contentView.setLayoutResource(R.layout.content_reset_password);
        contentView.inflate();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Each field's equality check points at the other field, so both validators compare the
        // same pair of texts.
        passwordValidation = Validators.addValidation(password,
                null,
                false,
                new EmptyValidation(),
                new LenthValidation(1),
                new PasswordEqualsValidation(confirmPassword));
        confirmValidation = Validators.addValidation(confirmPassword,
                null,
                false,
                new EmptyValidation(),
                new LenthValidation(1),
                new PasswordEqualsValidation(password));

        title.setText(R.string.change_password);
        confirmPassword.setOnEditorActionListener(onImeListener);
        cancel.setOnClickListener(v1 -> dismiss());
        change.setOnClickListener(v1 -> changePassword());
    }

    /**
     * Returning false leaves the editor action unconsumed, so the keyboard's default done handling
     * still runs after changePassword.
     */
    private TextView.OnEditorActionListener onImeListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_DONE){
            changePassword();
        }
        return false;
    };

    /**
     * Checks again on submit. TextUtils.equals and isEmpty both accept null, so if both validators
     * return null the texts count as equal but empty and the mismatch toast shows. "abc" against
     * "abd" fails equality and shows it too, so only equal non-empty text reaches the presenter.
     */
    private void changePassword() {
        CharSequence text1 = passwordValidation.getValidText();
        CharSequence text2 = confirmValidation.getValidText();
        if (!TextUtils.equals(text1, text2) || TextUtils.isEmpty(text1)) {
            Toast.makeText(getContext(), getString(R.string.password_not_match_change), Toast.LENGTH_SHORT)
                    .show();
        } else {
            presenter.changePassword(text1.toString());
        }
    }

    @Override
    public void onPasswordChangeComplete() {
        Toast.makeText(getContext(), getString(R.string.password_sucsesful_change), Toast.LENGTH_SHORT)
                .show();
        // The saved value is read back from the password field's validator rather than kept from
        // the submitted string.
        SharedPreferenceUtil.writePassword(password.getContext(),passwordValidation.getValidText().toString() );
        dismiss();
    }
}
