/*
 * Binds ICurrentUserSessionInteractor to CurrentUserSessionInteractor. AuthInteractorModule
 * includes this module, so installing that one also installs this binding.
 */
package me.parlor.di.module.interactor;

import dagger.Binds;
import dagger.Module;

import me.parlor.domain.interactors.session.CurrentUserSessionInteractor;
import me.parlor.domain.interactors.session.ICurrentUserSessionInteractor;

@Module
public abstract class UserSessionInteractorModule {
    @Binds
    public abstract ICurrentUserSessionInteractor bindUserSessionInteractor(CurrentUserSessionInteractor currentUserSessionInteractor);
}
