/*
 * Field-injects the profile, menu, auth, password and splash screens, plus the action receiver,
 * from one graph. That graph holds ProfileComponent's bindings plus AuthInteractorModule's. A
 * caller gets an instance from ProfileComponent.plusProfile and calls the inject overload for its
 * own class. Dagger picks the overload by the argument's static type, so a subclass needs its own
 * overload for its extra fields to be filled.
 */
package me.parlor.di.component;

import dagger.Subcomponent;

import me.parlor.di.module.interactor.AuthInteractorModule;
import me.parlor.di.scope.FirebaseScope;
import me.parlor.presentation.receiver.ActionReceiver;
import me.parlor.presentation.ui.screens.menu.MenuFragment;
import me.parlor.presentation.ui.screens.profile.AuthorizedActivity;
import me.parlor.presentation.ui.screens.profile.ResetPasswordActivity;
import me.parlor.presentation.ui.screens.profile.authrized.AuthorizedFragment;
import me.parlor.presentation.ui.screens.profile.authrized.phone.PhoneVerificationActivity;
import me.parlor.presentation.ui.screens.profile.dialogs.RestPassword.PasswordChangeDialog;
import me.parlor.presentation.ui.screens.profile.dialogs.linkAuthProvider.LinkSocialDialog;
import me.parlor.presentation.ui.screens.profile.own.CelebrityOwnProfileActivity;
import me.parlor.presentation.ui.screens.profile.own.OwnProfileActivity;
import me.parlor.presentation.ui.screens.profile.own.OwnProfileFragment;
import me.parlor.presentation.ui.screens.profile.splash.SplashFragment;

/**
 * Any binding scoped FirebaseScope is held once per instance of this subcomponent, so screens
 * injected through the same instance share it.
 */
@FirebaseScope
@Subcomponent(modules = {AuthInteractorModule.class})
public interface ProfileSubComponent {

    void inject(ActionReceiver activity);

    void inject(MenuFragment fragment);

    void inject(AuthorizedActivity authorizedActivity);

    void inject(ResetPasswordActivity resetPasswordActivity);

    void inject(AuthorizedFragment authorizedFragment);

    void inject(PhoneVerificationActivity phoneVerificationActivity);

    void inject(PasswordChangeDialog passwordChangeDialog);

    void inject(LinkSocialDialog linkSocialDialog);

    void inject(CelebrityOwnProfileActivity celebrityOwnProfileActivity);

    void inject(OwnProfileActivity ownProfileActivity);

    void inject(OwnProfileFragment ownProfileFragment);

    void inject(SplashFragment splashFragment);
}
