/*
 * Hosts OwnProfileFragment in the activity_content layout and is opened for a result through
 * launchForResult. Its dependencies come from the ProfileComponent passed to inject.
 */
package me.parlor.presentation.ui.screens.profile.own;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import me.parlor.R;
import me.parlor.di.component.ProfileComponent;
import me.parlor.presentation.ui.screens.profile.BaseProfileActivity;

/**
 * Edits the signed-in user's own profile, outside the sign-up flow.
 */
public class OwnProfileActivity extends BaseProfileActivity {

    public static void launchForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, OwnProfileActivity.class), requestCode);
    }

    @Override
    public void inject(ProfileComponent profileComponent) {
        profileComponent.plusProfile().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // On recreation the fragment manager restores the fragment by itself, so adding it only on
        // a first creation avoids stacking a second copy.
        if (savedInstanceState == null) {
            showFragment(OwnProfileFragment.newInstance(false), false);
        }
    }
}
