/*
 * Loads the celebrities of one subtopic and serves them to the grid adapter as a
 * LoaderDataProvider. onNext gets the current user's object id, requests that subtopic's
 * celebrities from the API and replaces the list. It then subscribes to live-state updates that
 * mark items live, re-sort the list and refresh the view. The argument provider must be set before
 * onNext runs, and after one successful load hasNext reports no more pages.
 */
package me.parlor.presentation.ui.screens.celebrities;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.parlor.app.ParlorApp;
import me.parlor.app.ParlorConstants;
import me.parlor.domain.components.firebase.celebrities.ICelebritiesFollowersManager;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.naviagtor.RoutDirectionFactory;
import me.parlor.presentation.ui.base.adapter.LoaderDataProvider;
import me.parlor.presentation.ui.base.presenter.Rx2BasePresenter;
import me.parlor.repositoriy.api.models.CategoryApiModel;

public class CelebritiesPresenter extends Rx2BasePresenter<CelebritiesView> implements LoaderDataProvider<CategoryApiModel> {

    private static final String TAG = "CelebritiesPresenter";
    public static final String MYSTERY = "MYSTERY";
    private final ICelebritiesFollowersManager celebritiesFollowersManager;
    private CelebritiesFragment.ArgumentProvider mArgumentProvider;
    /**
     * Shared with the adapter through getData; every write happens while holding this list's
     * monitor.
     */
    ArrayList<CategoryApiModel> dataList;

    boolean isLoadComplete;
    boolean isLoading;


    private IUserInteractor userInteractor;
    private Disposable liveStateDisposable;

    @Inject
    public CelebritiesPresenter(INavigator navigator, ICelebritiesFollowersManager celebritiesFollowersManager , IUserInteractor userInteractor) {
        super(navigator);
        this.celebritiesFollowersManager = celebritiesFollowersManager;
        this.userInteractor = userInteractor;
        isLoading = isLoadComplete = false;
        dataList = new ArrayList<>();
    }

    private void startObservingOnlineState() {
        // Disposing the previous subscription keeps one live-state stream after each successful
        // load.
        if (liveStateDisposable != null) {
            liveStateDisposable.dispose();
        }
        liveStateDisposable = celebritiesFollowersManager.observeCelebritiesLiveList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(celebrityOnlineStatus -> {
                    synchronized (dataList) {
                        for (CategoryApiModel data : dataList) {
                            // Each emission pairs a live flag in first with a user object id in
                            // second, and every item with that user id takes the flag.
                            if (TextUtils.equals(data.getUserObjectId(), celebrityOnlineStatus.second)) {
                                data.setmIslive(celebrityOnlineStatus.first);
                            }
                        }
                        // Re-sorting uses CategoryApiModel's natural ordering, so a change in live
                        // flag can move a tile. The refresh then runs after a delay of 300 without
                        // resizing.
                        Collections.sort(dataList);
                    }
                    onView(view -> view.notifyDataSetChanged(false, 300));
                }, throwable -> {
                });
        addDisposable(liveStateDisposable);
    }


    @Override
    public void onNext() {
        // Throws NullPointerException if setmArgumentProvider has not been called yet.
        loadData(mArgumentProvider.getSubtopicId());
    }

    public void loadData(int subTopickId) {
        // Resolves the current user's object id, then requests the subtopic's celebrities, passing
        // the subtopic id as a string. isLoading is true from subscription until success or error.
        addDisposable(userInteractor.getCurrentUserObjectId()
                .flatMapObservable(objectId -> ParlorApp.get().getAppComponent().parlorApi()
                        .celebrity(String.valueOf(subTopickId), objectId))
                .compose(observable -> ioAction(observable, true))
                .doOnSubscribe(disposable -> isLoading = true)
                .subscribe(celebrities -> {
                    isLoading = false;
                    isLoadComplete = true;
                    synchronized (dataList) {
                        dataList.clear();
                        // The list is cleared and refilled with the response's category model
                        // before sorting, so a reload replaces items rather than appending them.
                        dataList.add(celebrities.getCategoryApiModel());
                        Collections.sort(dataList);
                    }
                    onView(view -> view.notifyDataSetChanged(true, 0));
                    // Live-state observing starts only after a successful load, when there are
                    // items to update.
                    startObservingOnlineState();
                }, throwable -> {
                    isLoading = false;
                    // On failure isLoadComplete stays false, so hasNext still reports more and the
                    // load can be retried.
                    onView(view -> view.handleError(throwable));
                }));
    }

    @Override
    public void reload() {
        onNext();
    }


    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public int getItemsCount() {
        return dataList.size();
    }

    public void setmArgumentProvider(CelebritiesFragment.ArgumentProvider mArgumentProvider) {
        this.mArgumentProvider = mArgumentProvider;
    }

    public void navigateToCelebeprtyProfile(CategoryApiModel celebrityModel) {
        mNavigator.navigateTo(RoutDirectionFactory.createProfileDirection(celebrityModel));
    }

    @Override
    public List<CategoryApiModel> getData() {
        // Returns the list itself, not a copy, so callers see later updates.
        return dataList;
    }

    @Override
    public int getPerPageCount() {
        return ParlorConstants.CELEBRITY_PER_PAGE_COUNT;
    }

    @Override
    public boolean hasNext() {
        return !isLoadComplete;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }
}
