/*
 * Base fragment that injects each subclass from the shared ProfileComponent during onCreate.
 */
package me.parlor.presentation.ui.screens.profile;

import android.os.Bundle;

import me.parlor.app.ParlorApp;
import me.parlor.di.component.ProfileComponent;
import me.parlor.presentation.ui.base.fragment.BaseFragment;

public abstract class BaseProfileFragment extends BaseFragment {
    public static final String TAG = "newAuth_UI";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens after super.onCreate, so injected fields are not set in onAttach or
        // earlier callbacks.
        inject(createComponent());
    }

    private ProfileComponent createComponent() {
        return ParlorApp.get().getProfileComponent();
    }

    public abstract void inject(ProfileComponent appSubComponent);

}
