/*
 * Runs the dialog that links and unlinks sign-in providers and turns auth interactor results into
 * view calls. Each action runs on an io thread and delivers on the main thread. It shows progress
 * on subscribe, hides it on termination, and keeps its disposable in the base presenter. A
 * successful link or unlink reloads the provider list through loadSocialLoginState, so the view is
 * redrawn from fresh state.
 */
package me.parlor.presentation.ui.screens.profile.dialogs.linkAuthProvider;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.parlor.domain.data.errors.StringResException;
import me.parlor.domain.interactors.auth.IAuthInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.ui.base.presenter.Rx2BasePresenter;

public class LinkSocialPresenter extends Rx2BasePresenter<SocialLinkView> {
    private String TAG = "newAuth_sp";

    @Inject
    public LinkSocialPresenter(INavigator navigator, IAuthInteractor authInteractor) {
        super(navigator);
        this.authInteractor = authInteractor;
    }

    protected final IAuthInteractor authInteractor;

    /**
     * Fetches the link state of each provider and passes the list to the view's handleSocialLinks.
     */
    public void loadSocialLoginState() {
        addDisposable(authInteractor.getLoadingProviders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onView(SocialLinkView::showProgress))
                .doAfterTerminate(() -> onView(SocialLinkView::hideProgress))
                .subscribe(linkUnLinkViewModels -> onView(v -> v.handleSocialLinks(linkUnLinkViewModels))));

    }

    public void authLinked(Fragment fragment, int providerId) {

        addDisposable(authInteractor.link(fragment, providerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onView(SocialLinkView::showProgress))
                .doAfterTerminate(() -> onView(SocialLinkView::hideProgress))
                .subscribe(s -> {
                    Log.d(TAG, "authLinked: " + s);
                    onView(SocialLinkView::hideProgress);
                    // A false result skips the reload and shows the link_other_account string as
                    // an error.
                    if (s) {
                        loadSocialLoginState();
                    } else {
                        onView(v -> v.handleError(new StringResException(me.parlor.R.string.link_other_account)));
                    }

                }, throwable -> {
                    Log.e(TAG, "authLinked: ", throwable);
                    onView(v -> v.handleError(throwable));
                    // After a failure the list is reloaded anyway, so the view shows the current
                    // link state.
                    loadSocialLoginState();
                }));
    }

    public void authUnlinckLinked(String providerId) {
        addDisposable(authInteractor.unLink(providerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onView(SocialLinkView::showProgress))
                .doAfterTerminate(() -> onView(SocialLinkView::hideProgress))
                .subscribe(s -> {
                    Log.d(TAG, "authLinked: " + s);
                    onView(SocialLinkView::hideProgress);
                    // Unlike authLinked, a false unlink result shows nothing, and an error does
                    // not trigger a reload.
                    if (s) {
                        loadSocialLoginState();
                    }
                }, throwable -> onView(v -> v.handleError(throwable))));
    }

    /**
     * Passes activity results straight to the interactor and returns its answer, so the caller can
     * tell whether the result was handled.
     */
    public boolean onActivityResult(int requestCode, int responseCode, Intent intent) {
        return authInteractor.onActivityResult(requestCode, responseCode, intent);
    }
}
