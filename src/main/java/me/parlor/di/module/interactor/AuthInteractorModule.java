/*
 * Binds the authentication interactor and current-user manager interfaces to their concrete
 * classes. It also brings in the session interactor binding through the included module.
 */
package me.parlor.di.module.interactor;

import dagger.Binds;
import dagger.Module;

import me.parlor.domain.components.user.current.CurrentUserManager;
import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.domain.interactors.auth.AuthInteractor;
import me.parlor.domain.interactors.auth.IAuthInteractor;

@Module(includes = UserSessionInteractorModule.class)
public abstract class AuthInteractorModule {
    @Binds
    public abstract IAuthInteractor bindIAuthInteractor(AuthInteractor authInteractor);

    /**
     * Any injection of ICurrentUserManager receives the CurrentUserManager the graph builds, so
     * that class must itself be constructible by the graph.
     */
    @Binds
    public abstract ICurrentUserManager binCurentUser(CurrentUserManager currentUserManager);
}
