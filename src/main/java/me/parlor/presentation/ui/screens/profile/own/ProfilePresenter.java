/*
 * Drives the user's own profile screen: it saves edits through the user interactor, shares a
 * profile link built from a remote config value, and keeps an edit-mode flag for the view. Both
 * network calls run on the IO scheduler, deliver results on the main thread and send failures to
 * the view's handleError.
 */
package me.parlor.presentation.ui.screens.profile.own;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.jenshen.compat.base.view.BaseMvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.parlor.R;
import me.parlor.domain.components.locale.ILocaleService;
import me.parlor.domain.data.entity.ParlorUser;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.ui.base.presenter.Rx2BasePresenter;
import me.parlor.repositoriy.parse.ParseConfig;
import me.parlor.repositoriy.parse.ParseConfigManager;

public class ProfilePresenter extends Rx2BasePresenter<OwnProfileView> {
    private static final String TAG = "newAuth_PP";

    /**
     * Starts true, so the screen opens in edit mode until a save succeeds or the view changes the
     * flag.
     */
    private boolean isEditMode = true;

    private final ILocaleService localeService;

    private final IUserInteractor userInteractor;

    private final ParseConfigManager parseConfig;

    /**
     * When true, a successful save also calls actionDone on the navigator; it defaults to true.
     */
    private boolean isRutOnSave = true;

    @Inject
    public ProfilePresenter(INavigator navigator, ILocaleService localeService,
                            IUserInteractor userInteractor, ParseConfigManager parseConfig) {
        super(navigator);
        this.localeService = localeService;
        this.userInteractor = userInteractor;
        this.parseConfig = parseConfig;
    }

    public void updateProfile(ParlorUser parlorUserFromProfileView) {
        // Only complete profiles reach the interactor; an incomplete one only shows a toast, and
        // nothing is saved.
        if (parlorUserFromProfileView.isProfileComplete()) {
            userInteractor.saveUserUpdate(parlorUserFromProfileView)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onView(BaseMvpView::showProgress))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        Log.d(TAG, "saveProfile: " + aBoolean);
                        onView(view -> {
                            view.hideProgress();
                            isEditMode = false;
                            // Passes the interactor's current user to the view, not the edited
                            // object that was saved.
                            view.onProfileSave(userInteractor.getCurrentUser());
                        });
                        // Runs outside the onView callback, so navigation happens whether or not a
                        // view is attached.
                        if(isRutOnSave) {
                            mNavigator.actionDone();
                        }
                    }, e -> onView(view -> view.handleError(e)));
        } else {
            // Without a view there is no context for the toast, so the call just returns.
            if (getView() == null) {
                return;
            }
            Context context = getView().getContext();
            Toast.makeText(context, context.getString(R.string.profile_complete_error), Toast.LENGTH_SHORT).show();
        }
    }

    public void toggleEditState() {
        isEditMode = !isEditMode();
    }

    public void shareProfile() {
        String puns = userInteractor.getCurrentUser().getPuns();
        // An empty value means there is nothing to share, so no config request is made.
        if (!puns.isEmpty()) {
            parseConfig.getConfigSingle(ParseConfig.ConfigKey.PROFILE_DEEP_LINK)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> onView(view -> view.shareProfileIntent(o + puns)), e -> onView(view -> view.handleError(e)));
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public void setRutOnSave(boolean rutOnSave) {
        isRutOnSave = rutOnSave;
    }
}
