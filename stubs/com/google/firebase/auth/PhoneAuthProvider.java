// Stand-in for Firebase Auth (a sign-in service, not served): a plain stand-in in which a token or credential signs in one user whose uid comes from it.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * No SMS can be sent from here: a well-formed (E.164) number is answered with onCodeSent at once,
 * its verification id is the number, and whatever code the user enters makes its credential.
 */
public class PhoneAuthProvider {
    private static final String E164 = "\\+[1-9][0-9]{6,14}";

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseAuthException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
        private ForceResendingToken() {
        }
    }

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance(FirebaseAuth auth) {
        return new PhoneAuthProvider();
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (phoneNumber == null || !phoneNumber.matches(E164)) {
                callbacks.onVerificationFailed(new FirebaseAuthException("The format of the phone number provided is incorrect."));
            } else {
                callbacks.onCodeSent(phoneNumber, new ForceResendingToken());
            }
        });
    }
}
