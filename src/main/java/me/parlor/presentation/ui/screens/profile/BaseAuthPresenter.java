/*
 * Base presenter for the authorization screens, holding a network-state receiver and an auth
 * interactor for subclasses. onParseAuthorized routes a user who has just signed in: done for a
 * complete existing profile, the own-profile screen if allowed, and otherwise logout and a return
 * to the AUTH screen.
 */
package me.parlor.presentation.ui.screens.profile;

import com.jenshen.compat.base.view.BaseMvpView;

import me.parlor.domain.data.entity.ParlorUser;
import me.parlor.domain.interactors.auth.IAuthInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.naviagtor.Screens;
import me.parlor.presentation.receiver.INetworkStateReceiver;
import me.parlor.presentation.ui.base.presenter.Rx2BasePresenter;

public abstract class BaseAuthPresenter<View extends BaseMvpView> extends Rx2BasePresenter<View> {

    public static final String TAG = "newAuth_P";
    protected final INetworkStateReceiver networkStateReceiver;
    protected final IAuthInteractor authInteractor;

    public BaseAuthPresenter(INavigator navigator, INetworkStateReceiver networkStateReceiver, IAuthInteractor authInteractor) {
        super(navigator);
        this.networkStateReceiver = networkStateReceiver;
        this.authInteractor = authInteractor;
    }


    /**
     * Trace: a complete profile that is not new calls actionDone. A new user with
     * canShowProfileScreen true goes to OWN_PROFILE. The same user with false is logged out, and
     * AUTH is opened both on completion and on error, so a failed logout still returns to the auth
     * screen.
     */
    public void onParseAuthorized(ParlorUser parlorUser, boolean canShowProfileScreen) {
        if (parlorUser.isProfileComplete() && !parlorUser.isNew())
            mNavigator.actionDone();
        else if (canShowProfileScreen)
            mNavigator.navigateTo(Screens.OWN_PROFILE);
        else {
            authInteractor.logOut()
                    .doOnComplete(()->{
                        mNavigator.navigateTo(Screens.AUTH);
                    }).subscribe(() -> {}, throwable -> mNavigator.navigateTo(Screens.AUTH));
        }
    }

}
