/*
 * Tries to restore an existing session on the splash screen. With a connection it asks the auth
 * interactor for the authorized user, starts chats when the profile is complete and hands the user
 * to onParseAuthorized; any failure sends the navigator to the auth screen. Without a connection
 * it shows a no-internet error on the view.
 */
package me.parlor.presentation.ui.screens.profile.splash;

import android.content.Context;
import android.util.Log;

import com.jenshen.compat.base.view.BaseMvpView;

import javax.inject.Inject;

import me.parlor.R;
import me.parlor.domain.data.errors.NoInternetException;
import me.parlor.domain.interactors.auth.IAuthInteractor;
import me.parlor.domain.usecase.ChatsUseCase;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.naviagtor.Screens;
import me.parlor.presentation.receiver.INetworkStateReceiver;
import me.parlor.presentation.ui.screens.profile.BaseAuthPresenter;
import me.parlor.repositoriy.purchase.PurchaseService;

public class SplashPresenter extends BaseAuthPresenter<BaseMvpView> {

    @Inject
    public PurchaseService purchaseService;

    @Inject
    public ChatsUseCase useCase;

    @Inject
    public SplashPresenter(
            INavigator navigator,
            INetworkStateReceiver networkStateReceiver,
            IAuthInteractor authInteractor) {
        super(navigator,networkStateReceiver,authInteractor);
    }

    public void autoLogin() {
        Log.d("newAuth_P", "autoLogin: ");
        // An attached view is required for the context that the connectivity check uses.
        if (!isViewAttached()) {
            return;
        }

        Context context = getView().getContext();

        if (networkStateReceiver.isConnected(context)) {
            Log.d("newAuth_P", "startLoading: ");
            authInteractor.authorized()
                    .doOnSuccess(user -> Log.i("newAuth", "authorized: " + user))
                    .compose(single -> ioAction(single, true))
                    .subscribe(user -> {
                        onView(view -> {
                            if(user.isProfileComplete()) {
                                // Chat initialisation happens before onParseAuthorized and only
                                // inside the onView callback.
                                useCase.initChats();
                            }
                            onParseAuthorized(user,false);
                        });
                    }, e -> mNavigator.navigateTo(Screens.AUTH));
        } else {
            getView().handleError(new NoInternetException(R.string.error_internet_connection_offline));
        }
    }
}
