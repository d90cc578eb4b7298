/*
 * Runs phone verification through Firebase's PhoneAuthProvider. The number form calls
 * verifyPhoneNumber, whose callbacks do one of three things: finish at once with a credential
 * Firebase verified by itself, show the code fragment once a code is sent, or pop back to the form
 * with the error. submitConfirmationCode builds a credential from the stored verification id and
 * the typed code. The verification id survives recreation through the saved state, while the
 * resend token is held only in memory. The number form's visibility follows the fragment back
 * stack.
 */
package me.parlor.presentation.ui.screens.profile.authrized.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.parlor.R;
import me.parlor.databinding.ActivityRegisterPhoneBinding;
import me.parlor.databinding.ValidatePhoneLayoutBinding;
import me.parlor.di.component.ProfileComponent;
import me.parlor.domain.components.auth.phone.PhoneAuthManager;
import me.parlor.presentation.ui.screens.profile.BaseProfileActivity;

/**
 * Phone-number sign-in: takes the number (or the one it is started with), has Firebase send a code
 * to it, and then shows SubmitConfirmationCodeFragment for the code. Finishes RESULT_OK with the
 * PhoneAuthCredential in the "phoneData" extra, which PhoneAuthManager reads.
 */
public class PhoneVerificationActivity extends BaseProfileActivity {

    private static final String EXTRA_PHONE = "EXTRA_PHONE_NUMBER";
    private static final String PHONE_DATA = "phoneData";
    /**
     * Used as the timeout, with TimeUnit.SECONDS, in both verifyPhoneNumber requests below.
     */
    private static final long VERIFY_TIMEOUT_SECONDS = 60;
    private static final String STATE_VERIFICATION_ID = "verificationId";

    @Inject
    PhoneAuthManager phoneAuthManager;

    private ValidatePhoneLayoutBinding phoneBinding;
    /**
     * Set by onCodeSent and restored in onCreate. It is null until a code has been sent, and
     * submitConfirmationCode pairs the typed code with it.
     */
    private String mVerificationId;
    /**
     * Token from the last onCodeSent. A forced resend made before any code arrived has no token
     * and goes out as a plain request.
     */
    private PhoneAuthProvider.ForceResendingToken mResendingToken;

    public static Intent createIntent(Context context, String phone) {
        return new Intent(context, PhoneVerificationActivity.class).putExtra(EXTRA_PHONE, phone);
    }

    @Override
    public void inject(ProfileComponent profileComponent) {
        profileComponent.plusProfile().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the id lets a code typed after the activity is recreated still be turned into
        // a credential.
        mVerificationId = savedInstanceState != null ? savedInstanceState.getString(STATE_VERIFICATION_ID) : null;
        ActivityRegisterPhoneBinding binding = ActivityRegisterPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The number form stays in the container under the code fragment, shown while no code is asked for.
        phoneBinding = ValidatePhoneLayoutBinding.inflate(getLayoutInflater(), binding.fragmentVerifyPhone, true);
        phoneBinding.sendCode.setOnClickListener(v -> verifyPhoneNumber(phoneBinding.phoneNumber.getText().toString().trim(), false));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The form is visible only while the back stack is empty. It hides while the code fragment
        // is on top and reappears when that fragment is popped, either by back or by
        // onVerificationFailed.
        fragmentManager.addOnBackStackChangedListener(() -> phoneBinding.getRoot()
                .setVisibility(fragmentManager.getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));

        String phone = getIntent().getStringExtra(EXTRA_PHONE);
        // The request is started only on a first creation, so a recreation does not ask Firebase
        // for another code. A number from the intent both fills the form and is sent at once.
        if (savedInstanceState == null && !TextUtils.isEmpty(phone)) {
            phoneBinding.phoneNumber.setText(phone);
            verifyPhoneNumber(phone, false);
        }
    }

    /**
     * Asks for a code for phoneNumber; force sends it again with the token of the last one.
     */
    public void verifyPhoneNumber(String phoneNumber, boolean force) {
        // Clears the message from an earlier failure before the new request.
        phoneBinding.phoneNumberError.setText("");
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                finishWithCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseAuthException exception) {
                // Popping inclusively empties the back stack, so the listener set in onCreate
                // shows the number form again, and the error appears beneath it.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                phoneBinding.phoneNumberError.setText(exception.getMessage());
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                mVerificationId = verificationId;
                mResendingToken = token;
                // A resend calls onCodeSent again. The tag check keeps a second code fragment from
                // being stacked over the first, while the id and token still take the newest
                // values.
                if (getSupportFragmentManager().findFragmentByTag(SubmitConfirmationCodeFragment.TAG) == null) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_verify_phone, SubmitConfirmationCodeFragment.newInstance(phoneNumber), SubmitConfirmationCodeFragment.TAG)
                            .addToBackStack(null)
                            .commit();
                }
            }
        };
        PhoneAuthProvider provider = PhoneAuthProvider.getInstance(phoneAuthManager.getFirebaseAuth());
        if (force && mResendingToken != null) {
            provider.verifyPhoneNumber(phoneNumber, VERIFY_TIMEOUT_SECONDS, TimeUnit.SECONDS, this, callbacks, mResendingToken);
        } else {
            provider.verifyPhoneNumber(phoneNumber, VERIFY_TIMEOUT_SECONDS, TimeUnit.SECONDS, this, callbacks);
        }
    }

    public void submitConfirmationCode(String code) {
        // Uses the id from the latest onCodeSent, so after a resend the code is checked against
        // the newest request.
        finishWithCredential(PhoneAuthProvider.getCredential(mVerificationId, code));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_VERIFICATION_ID, mVerificationId);
    }

    private void finishWithCredential(PhoneAuthCredential credential) {
        // Auto-verification and a submitted code both end here, so the caller gets the same result
        // either way.
        setResult(RESULT_OK, new Intent().putExtra(PHONE_DATA, credential));
        finish();
    }
}
