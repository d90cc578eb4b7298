/*
 * Builds a gift history list for the view by merging two streams from the gift interactor: one
 * read with the flag true and one with false. Each history entry is looked up by user id and
 * wrapped with that flag. The merged wraps land in the inherited dataList, which is kept free of
 * duplicates and sorted after every insert. A Handler timer restarts on every arrival and marks
 * loading complete once no new entry has come for DATA_LOADED_DELLAY ms. Both inherited flags,
 * isLoading and isLoadComplete, are written only on the main thread.
 */
package me.parlor.presentation.ui.screens.history.gift;

import android.os.Handler;
import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import javax.inject.Inject;

import me.parlor.domain.interactors.purchases.IGiftInteractor;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.naviagtor.RoutDirectionFactory;
import me.parlor.presentation.ui.base.adapter.BaseDataAdapterView;
import me.parlor.presentation.ui.base.presenter.DataProviderPresenter;

public class GiftHistoryPresenter extends DataProviderPresenter<BaseDataAdapterView, GiftHistoryWrap> {

    private static final String TAG = "GiftHistoryPresenter";
    /**
     * Returned from getPerPageCount; this class loads the whole history in one subscription and
     * never uses it to page.
     */
    private static final int PER_PAGE = 200;

    /**
     * Quiet period in milliseconds. After the last item, loading counts as finished: with items at
     * 0, 300 and 600 ms, completion fires at 1800 ms.
     */
    private static final int DATA_LOADED_DELLAY = 1200;
    private static final int MIN_UPDATE_TIME = 500;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so
     * notifyDataChanged runs there.
     */
    private Handler handler = new Handler();

    final IGiftInteractor giftInteractor;
    IUserInteractor userInteractor;

    @Inject
    public GiftHistoryPresenter(INavigator mNavigator, IGiftInteractor giftInteractor, IUserInteractor userInteractor) {
        super(mNavigator);
        this.giftInteractor = giftInteractor;
        this.userInteractor = userInteractor;
    }

    @Override
    public void onNext() {
        Log.d(TAG, "onNext:  start");
        addDisposable(
                Flowable.merge(
                        giftInteractor.getHistory(true)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.computation())
                                .flatMapMaybe(historyGift -> userInteractor.getUserByFirebaseId(historyGift.getUserID())
                                        .map(user -> new GiftHistoryWrap(true, historyGift, user.getParlorId(), user.getNickname())))
                        ,
                        giftInteractor.getHistory(false)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.computation())
                                .flatMapMaybe(historyGift -> userInteractor.getUserByFirebaseId(historyGift.getUserID())
                                        .map(user -> new GiftHistoryWrap(false, historyGift, user.getParlorId(), user.getNickname())))
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            // Clears old results before the first item arrives, so a reload starts
                            // from an empty list instead of appending to stale rows.
                            dataList.clear();
                            isLoading = true;
                            // Starts the completion timer at subscribe time, so a history with no
                            // entries still reaches isLoadComplete after the quiet period.
                            updateLoadingState();
                            onView(view -> view.notifyDataSetChanged(0));
                        })
                        .doOnNext(giftHistory -> {
                            isLoading = true;
                            // Equality compares only the wrapped HistoryGift, so the same entry
                            // coming from both streams is kept once, with whichever flag arrived
                            // first.
                            if (!dataList.contains(giftHistory)) {
                                dataList.add(giftHistory);
                                // Sorts after each insert so the list stays in descending priority
                                // order at every notify; entries with equal priority keep their
                                // arrival order.
                                Collections.sort(dataList);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(giftHistory -> {
                            // Each item asks the view to refresh with a MIN_UPDATE_TIME delay and
                            // pushes the completion timer back by a full DATA_LOADED_DELLAY.
                            onView(view -> view.notifyDataSetChanged(MIN_UPDATE_TIME));
                            updateLoadingState();
                        }, e -> onView(view -> view.handleError(e))));
    }

    // Restarts the delay after which loading is considered complete.
    private void updateLoadingState() {
        Log.i(TAG, ":NotifyLoading sendUpdate:");
        // Removing the pending callback first makes this a debounce; without it each item would
        // queue its own completion.
        handler.removeCallbacks(notifyDataChanged);
        handler.postDelayed(notifyDataChanged, DATA_LOADED_DELLAY);
    }

    /**
     * Runs once the stream has been quiet for DATA_LOADED_DELLAY ms. It flips the loading flags
     * and refreshes the view with no delay.
     */
    private Runnable notifyDataChanged = () -> {
        isLoadComplete = true;
        isLoading = false;
        Log.i(TAG, ":NotifyLoading isLoading:" + isLoading);
        onView(view -> view.notifyDataSetChanged(0));

    };

    @Override
    public void reload() {
        // Reloading re-runs the whole merged subscription. Its subscribe step empties dataList
        // before new results come in.
        onNext();
    }

    public void showProfile(GiftHistoryWrap wrap) {
        mNavigator.navigateTo(RoutDirectionFactory.createProfileDirection(wrap.getParlorId(), wrap.getUserTargetName()));
    }

    @Override
    public int getItemsCount() {
        return dataList.size();
    }

    @Override
    public int getPerPageCount() {
        return PER_PAGE;
    }

}
