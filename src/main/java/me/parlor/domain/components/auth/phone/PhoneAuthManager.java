/*
 * Starts the phone verification screen for a result and turns that result into a Single of
 * LoginObject. Both login overloads store the subscriber's emitter in a shared field and launch
 * the screen with PHONE_AUTH. onActivityResult, which the host must forward, then emits the
 * credential on success or an error otherwise. The FirebaseAuth passed in is only held and
 * returned.
 */
package me.parlor.domain.components.auth.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import javax.inject.Inject;

import me.parlor.domain.components.auth.LoginData;
import me.parlor.domain.components.auth.LoginObject;
import me.parlor.domain.data.errors.NotShowException;
import me.parlor.presentation.ui.screens.profile.authrized.phone.PhoneVerificationActivity;

public class PhoneAuthManager implements IPhoneAuthManager {
    /**
     * Request code passed with the verification screen and matched in onActivityResult.
     */
    public static int PHONE_AUTH = 3746;
    private static final String TAG = "newAuth:phone";
    private FirebaseAuth mAuth;
    private SingleEmitter<LoginObject> source;

    @Inject
    public PhoneAuthManager(FirebaseAuth auth) {
        this.mAuth = auth;
    }

    @Override
    public Single<LoginObject> login(final Fragment fragment) {

        // Launching through the fragment delivers the result to the fragment's onActivityResult,
        // so that fragment must forward it here.
        return Single.create(source -> {
            fragment.startActivityForResult(createAuthIntent(fragment.getContext()), PHONE_AUTH);
            this.source = source;
        });
    }

    @Override
    public Single<LoginObject> login(Activity activity) {

        return Single.create(source -> {

            activity.startActivityForResult(createAuthIntent(activity), PHONE_AUTH);
            this.source = source;
        });
    }


    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PHONE_AUTH) {
            // On success the credential is read from the phoneData extra and emitted with the
            // provider id phone and a newly constructed LoginData.
            if (resultCode == Activity.RESULT_OK) {
                PhoneAuthCredential credential = data.getParcelableExtra("phoneData");
                Log.d(TAG, "Phone auth credential: " + credential);
                if (source != null && !source.isDisposed()) {
                    source.onSuccess(new LoginObject<>(credential, "phone", new LoginData()));

                }
            } else {
                // Any other result code, cancel included, errors the Single with NotShowException.
                if (source != null && !source.isDisposed()) {
                    source.onError(new NotShowException());
                }
            }
        }
        return false;
    }

    @Override
    public FirebaseAuth getFirebaseAuth() {
        return mAuth;
    }

    private Intent createAuthIntent(Context context) {
        return PhoneVerificationActivity.createIntent(context, "");
    }


}
