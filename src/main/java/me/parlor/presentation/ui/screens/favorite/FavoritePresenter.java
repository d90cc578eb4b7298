/*
 * Loads the current user's relationships, drops blocked users, optionally keeps only favorites and
 * celebrity fans, sorts the rest and hands the list to the attached FavoriteView. It also sends
 * profile opening to the app navigator.
 */
package me.parlor.presentation.ui.screens.favorite;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.parlor.app.ParlorApp;
import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.presentation.naviagtor.RoutDirectionFactory;

@Deprecated
public class FavoritePresenter extends MvpBasePresenter<FavoriteView> {

    /**
     * Any filter value other than FILTER_FAVORITES, including FILTER_NONE, turns off the second
     * filter.
     */
    public static final int FILTER_NONE = 1;
    public static final int FILTER_FAVORITES = 2;

    public void loadData(final int filterType) {
        // getView() is called before any attachment check, so the view must be attached when
        // loadData is called.
        getView().showProgress();

        // toSortedList emits only after the source completes and uses the items' natural ordering.
        // The isViewAttached filter then drops the result if the view went away in the meantime.
        // Example: in FILTER_FAVORITES mode, an unblocked user who is only a plain fan is removed.
        ParlorApp.get().getAppComponent()
                .usersRelationService()
                .getRelationshipList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(Observable::fromIterable)
                .filter(user -> !user.isBlocked())
                .filter(user -> (filterType != FILTER_FAVORITES) || (user.isFavorite() || user.isCelebrityFan() || user.isCelebrityVipFan()))
                .toSortedList()
                .filter(list -> isViewAttached())
                .subscribe(iRelatedUsers -> {
                            getView().hideProgress();
                            getView().showRelationUserList(iRelatedUsers);
                        },
                        error -> {
                            if (isViewAttached()) {
                                getView().hideProgress();
                                getView().showLoadingListError(error.getMessage());
                            }
                        }
                );
    }

    public void navigateToProfile(IRelatedUser relatedUser) {
        ParlorApp.get().getAppNavigator().navigateTo(RoutDirectionFactory.createProfileDirection(relatedUser));
    }
}
