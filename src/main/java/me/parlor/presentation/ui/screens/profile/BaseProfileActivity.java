/*
 * Base activity that injects each subclass from the shared ProfileComponent while it is being
 * constructed, so injected fields are set before onCreate.
 */
package me.parlor.presentation.ui.screens.profile;

import android.content.Context;

import me.parlor.app.ParlorApp;
import me.parlor.di.component.ProfileComponent;
import me.parlor.presentation.ui.base.activity.BaseFragmentActivity;

public abstract class BaseProfileActivity extends BaseFragmentActivity {

    public BaseProfileActivity() {
        // Runs before subclass field initializers, so any initializer on an injected field would
        // overwrite the injected value.
        inject(createComponent());
    }

    public Context getContext() {
        return this;
    }

    private ProfileComponent createComponent() {
        return ParlorApp.get().getProfileComponent();
    }

    public abstract void inject(ProfileComponent appSubComponent);
}
