/*
 * Runs phone sign-in with no real SMS step. PhoneAuthManager.login starts the verification screen
 * for a result; the test builds that screen from the recorded intent, enters a phone number and a
 * code, and feeds the screen's result back through onActivityResult so the login stream emits. The
 * second test feeds back a cancellation and expects the stream to end with NotShowException.
 */
package me.parlor.presentation.ui.screens.profile.authrized.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import me.parlor.R;
import me.parlor.domain.components.auth.LoginObject;
import me.parlor.domain.components.auth.phone.PhoneAuthManager;

@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    @Test
    public void numberThenSixDigitCodeGiveThePhoneLogin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneAuthManager manager = new PhoneAuthManager(FirebaseAuth.getInstance());
        // test() subscribes straight away, and that subscription is what starts the verification
        // activity, so the started intent exists when the next line reads it.
        TestObserver<LoginObject> login = manager.login(host).test();
        // Keeps the request code, which must go back to onActivityResult unchanged.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();

        // Robolectric only records the started intent, so the test builds the screen from that
        // intent itself.
        ActivityController<PhoneVerificationActivity> controller =
                Robolectric.buildActivity(PhoneVerificationActivity.class, started.intent).setup();
        PhoneVerificationActivity screen = controller.get();
        EditText number = screen.findViewById(R.id.phone_number);
        TextView numberError = screen.findViewById(R.id.phone_number_error);

        // "555 1234" is rejected: the error text is filled in and no fragment is added, so the
        // code step never begins.
        number.setText("555 1234");
        screen.findViewById(R.id.send_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(numberError.getText().toString().isEmpty());
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());

        // A number in "+" international form is accepted: the code fragment is added, and it shows
        // the number exactly as typed.
        number.setText("+15551234567");
        screen.findViewById(R.id.send_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(SubmitConfirmationCodeFragment.TAG));
        TextView phoneShown = screen.findViewById(R.id.edit_phone_number);
        assertEquals("+15551234567", phoneShown.getText().toString());

        SpacedEditText code = screen.findViewById(R.id.confirmation_code);
        Button submit = screen.findViewById(R.id.submit_confirmation_code);
        // The code field pads to six places with '-', so "123" reads "123---" and submit stays
        // disabled until all six digits are present.
        code.setText("123");
        assertEquals("123---", code.getText().toString());
        assertFalse(submit.isEnabled());
        // Everything except digits is dropped, so a pasted "Your code is 123456" leaves just
        // 123456 and enables submit.
        code.setText("Your code is 123456");
        assertEquals("123456", code.getText().toString());
        assertTrue(submit.isEnabled());
        submit.performClick();

        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        // The test hands the result back by hand, because the host activity is never told about
        // it.
        manager.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), result);
        login.assertValueCount(1);
        LoginObject phoneLogin = login.values().get(0);
        assertEquals("phone", phoneLogin.provider);
        // The credential carries the SMS code the user typed.
        assertEquals("123456", ((PhoneAuthCredential) phoneLogin.loginData).getSmsCode());
    }

    @Test
    public void cancelledVerificationEndsTheLoginWithAnError() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneAuthManager manager = new PhoneAuthManager(FirebaseAuth.getInstance());
        TestObserver<LoginObject> login = manager.login(host).test();

        // RESULT_CANCELED with no intent, under PHONE_AUTH, the request code login uses.
        manager.onActivityResult(PhoneAuthManager.PHONE_AUTH, Activity.RESULT_CANCELED, null);

        login.assertError(me.parlor.domain.data.errors.NotShowException.class);
    }
}
