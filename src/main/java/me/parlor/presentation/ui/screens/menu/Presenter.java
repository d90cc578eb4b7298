/*
 * Deletes the signed-in account for the menu screen. deleteAccount runs the server call, the check
 * of its reply and the Firebase user deletion as one blocking Completable on the io scheduler. It
 * then logs the user out whether deletion succeeded or failed, and reports back to the attached
 * view on the main thread.
 */
package me.parlor.presentation.ui.screens.menu;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.parse.ParseUser;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.repositoriy.api.IApiManager;
import me.parlor.repositoriy.api.models.DeleteAccountResponseModel;
import me.parlor.repositoriy.settings.PreferenceStorage;
import me.parlor.util.LogoutUtil;

public class Presenter extends MvpBasePresenter<IMenuFragmentView> {

    private final IUserInteractor parlorUserManager;
    private final IApiManager apiManager;
    private final PreferenceStorage preferenceStorage;

    @Inject
    public Presenter(IUserInteractor parlorUserManager, IApiManager apiManager, PreferenceStorage preferenceStorage) {
        this.parlorUserManager = parlorUserManager;
        this.apiManager = apiManager;
        this.preferenceStorage = preferenceStorage;
    }

    public void deleteAccount() {
        ifViewAttached(IMenuFragmentView::showProgress);
        Completable.fromAction(() -> {

            // blockingGet waits inside the action, which runs on Schedulers.io() rather than the
            // main thread.
            String objectId = this.parlorUserManager.getCurrentUserObjectId().blockingGet();
            ParseUser parseUser = ParseUser.getCurrentUser();

            String email = preferenceStorage.getEmail();

            // Falls back to the Parse username when no email is stored; for example, both null and
            // "  " lead to getUsername().
            if (email == null || email.isBlank()) {
                email = parseUser.getUsername();
            }

            DeleteAccountResponseModel result = apiManager.deleteAccount(objectId, email).blockingGet();

            Log.e("deleteAccount", result.getResult());

            // Any reply other than the exact text "Account deleted" becomes an
            // AccountNotDeletedException. That skips the Firebase step and sends the chain down
            // its error path.
            if(!result.getResult().equals("Account deleted")) {
                throw new AccountNotDeletedException();
            }

            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

            if (user != null) {
                user.delete();
            }

        }).doOnEvent((e) -> {
           // doOnEvent fires on both completion and error, so the local logout happens even when
           // the deletion failed.
           LogoutUtil.logOut();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> ifViewAttached((v) -> v.showMessage("Account deleted successfully")))
                .doOnComplete(() -> ifViewAttached(IMenuFragmentView::logOut))
                .doOnError((e) -> ifViewAttached((v) -> v.showMessage("Error. Account has not been deleted.")))
                .doFinally(() -> ifViewAttached(IMenuFragmentView::hideProgress)).subscribe(() -> {}, (e) -> {});
    }
}
