/*
 * Base fragment that injects each subclass during onCreate, from an AppSubComponent built from the
 * app component.
 */
package me.parlor.presentation.ui.screens.profile;

import android.os.Bundle;

import me.parlor.app.ParlorApp;
import me.parlor.di.component.AppSubComponent;
import me.parlor.presentation.ui.base.fragment.BaseFragment;

public abstract class BaseSubComponentFragment extends BaseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject(createComponent());
    }

    private AppSubComponent createComponent() {
        // plusApp() is called on every onCreate, so each fragment instance and each recreation
        // gets a fresh subcomponent.
        return ParlorApp.get().getAppComponent().plusApp();
    }

    public abstract void inject(AppSubComponent appSubComponent);

}
