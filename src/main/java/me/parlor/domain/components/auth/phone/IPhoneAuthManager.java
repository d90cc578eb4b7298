/*
 * Contract for phone-number login, started from a fragment or an activity and completed by
 * forwarding activity results, which also exposes a FirebaseAuth instance.
 */
package me.parlor.domain.components.auth.phone;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Single;

import me.parlor.domain.components.auth.LoginObject;

public interface IPhoneAuthManager {
    Single<LoginObject> login(final Fragment fragment);

    Single<LoginObject> login(Activity activity);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    FirebaseAuth getFirebaseAuth();
}
