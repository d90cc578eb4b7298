/*
 * Runs the password change through the auth interactor and reports the outcome to the attached
 * PasswordChangeView. Success calls onPasswordChangeComplete, and any error goes to handleError.
 */
package me.parlor.presentation.ui.screens.profile.dialogs.RestPassword;

import javax.inject.Inject;

import me.parlor.domain.interactors.auth.IAuthInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.ui.base.presenter.Rx2BasePresenter;

public class PasswordChangePresenter extends Rx2BasePresenter<PasswordChangeView> {
    private static final String TAG = "pass_change";

    private final IAuthInteractor authInteractor;

    @Inject
    public PasswordChangePresenter(INavigator navigator, IAuthInteractor authInteractor) {
        super(navigator);
        this.authInteractor = authInteractor;
    }

    public void changePassword(String s) {
        // The emitted success value is ignored, so any success result triggers the completion
        // callback.
        authInteractor.changePassword(s)
                .compose(single -> ioAction(single, true))
                .subscribe(b -> onView(PasswordChangeView::onPasswordChangeComplete),
                        e -> onView(v -> v.handleError(e)));
    }
}
