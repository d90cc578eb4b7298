/*
 * Runs a two-step password reset. First it looks up the user's object id by email through the
 * users manager, using ioAction with progress. If that succeeds, it asks the auth interactor to
 * send reset instructions to the same email. Outcomes reach the attached view through onView.
 */
package me.parlor.presentation.ui.screens.profile;

import android.util.Log;

import javax.inject.Inject;

import me.parlor.app.ParlorApp;
import me.parlor.domain.interactors.auth.IAuthInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.receiver.INetworkStateReceiver;
import me.parlor.repositoriy.parse.IUsersManager;

public class ResetPasswordPresenter
        extends BaseAuthPresenter<ResetPasswordView> {

    @Inject
    ResetPasswordPresenter(INavigator navigator,
                           INetworkStateReceiver networkStateReceiver,
                           IAuthInteractor authInteractor) {
        super(navigator, networkStateReceiver, authInteractor);
    }

    private void forgotPassword(String email) {
        Log.i("show_email", "forgotPassword");
        // The object id found in the lookup isn't used; the reset is requested by email alone.
        authInteractor.requestPassword(email)
                .subscribe(result -> onView(ResetPasswordView::showInstructionsDialog),
                        error -> onView(resetPasswordView -> resetPasswordView.handleError(error)));

    }

    public static final String NO_RESULT = "no results found for query";
    /**
     * Taken from the application component when the presenter is created, not passed through the
     * injected constructor.
     */
    IUsersManager iUsersManager = ParlorApp.get().getAppComponent().userService();


    public void getUserIdByEmailToReqest(String email) {
        Log.i("show_email", " em " + email);

        iUsersManager.getUserObjectIdByemail(email)
                .compose(single -> ioAction(single, true))
                .subscribe(s -> forgotPassword(email), e -> {
                    // "No account" is detected by this substring in the error message. Any other
                    // error, including one with a null message, goes to the view's generic
                    // handleError.
                    if (e.getMessage() != null && e.getMessage().contains(NO_RESULT)) {
                        onView(ResetPasswordView::showNoEmailDialog);
                    } else {
                        onView(resetPasswordView -> resetPasswordView.handleError(e));
                    }
                });

    }

}
