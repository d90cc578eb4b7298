/*
 * Loads the celebrities the current user follows and handles follow toggles for the alerts screen.
 * onNext fetches the list for the user's object id on the io scheduler and splits it into single
 * users delivered on the main thread. It wraps each user in FollowingData and adds it to the
 * inherited dataList that the adapter reads. Along the way it sets the inherited isLoading and
 * isLoadComplete flags and asks the view to refresh. reload runs the same fetch again.
 */
package me.parlor.presentation.ui.screens.celebrity_alerts;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.parlor.domain.components.firebase.celebrities.ICelebritiesFollowersManager;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.ui.base.presenter.DataProviderPresenter;
import me.parlor.repositoriy.parse.IUsersManager;
import me.parlor.repositoriy.parse.IUsersRelationController;

public class FollowersPresenter extends DataProviderPresenter<CelebrityAlertsView, FollowingData> {
    private static final String TAG = "FollowersPresenter";

    @Override
    public void onNext() {
        Log.i(TAG, "onNext: ");
        addDisposable(celebritiesFollowersManager.getMyCelebritiesSubscription(mUserService.getUserObjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Before any item arrives, the screen is told to refresh at once (delay 0) so
                    // it can reflect isLoading.
                    Log.i(TAG, "onNext: doOnSubscribe");
                    isLoading = true;
                    onView(view -> view.notifyDataSetChanged(0));
                })
                .flatMapObservable(Observable::fromIterable)
                .doOnComplete(() -> {
                    // Completion clears isLoading and sets isLoadComplete, then refreshes with
                    // delay 300. An error goes to the view's handleError instead and leaves these
                    // flags as they were.
                    Log.i(TAG, "onNext: doOnComplete");
                    isLoading = false;
                    isLoadComplete = true;
                    onView(view -> view.notifyDataSetChanged(300));
                })

                .subscribe(user -> {
                            Log.i(TAG, "onNext: subscribe" + user);
                            FollowingData data = new FollowingData(user);
                            if (!dataList.contains(data)) {
                                dataList.add(data);
                            }

                            // Every user triggers a refresh with delay 500, so a list of 3 users
                            // sends 0, then 500 three times, then 300.
                            onView(view -> view.notifyDataSetChanged(500));
                        },
                        e -> onView(view -> view.handleError(e)))
        );
    }

    @Override
    public void reload() {
        // Reloading runs the full fetch again and adds any users the list does not already
        // contain.
        onNext();
    }

    private final IUsersManager mUserService;
    private final IUsersRelationController mUsersRelationService;
    private final ICelebritiesFollowersManager celebritiesFollowersManager;

    @Inject
    public FollowersPresenter(INavigator navigator,
                              IUsersManager mUserService,
                              IUsersRelationController mUsersRelationService
            , ICelebritiesFollowersManager celebritiesFollowersManager) {
        super(navigator);

        this.mUserService = mUserService;
        this.mUsersRelationService = mUsersRelationService;

        this.celebritiesFollowersManager = celebritiesFollowersManager;
    }


    public void followCelebrity(String celebrityId, boolean isFollow) {
        Log.i(TAG, "followCelebrity: ");
        // Sends the change for the current user's object id through the base ioAction with true;
        // success is only logged.
        addDisposable(celebritiesFollowersManager.setFollowing(celebrityId, mUserService.getUserObjectId(), isFollow)
                .compose(completable -> ioAction(completable,true))

                .subscribe(() -> Log.d(TAG, "followCelebrity: " + celebrityId + " isFollow:" + isFollow))
        );
    }

    @Override
    public int getItemsCount() {
        return dataList.size();
    }

    @Override
    public int getPerPageCount() {
        // Fixed page size of 100, reported to the data-provider base.
        return 100;
    }
}
