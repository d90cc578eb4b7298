/*
 * Loads the chat topic categories from the Parlor API and groups them in pairs so that each list
 * row shows two of them. The pairs go into the shared dataList, and the loading flags are updated
 * around the request. The view is told to refresh when loading starts and again when the data
 * arrives. A click on a topic goes either to the subtopic screen or to the call screen.
 */
package me.parlor.presentation.ui.screens.topics;

import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;

import javax.inject.Inject;

import me.parlor.app.ParlorApp;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.ui.base.presenter.DataProviderPresenter;
import me.parlor.repositoriy.api.models.CategoryApiModel;
import me.parlor.repositoriy.parse.ParseUserHelper;

public class TopicsPresenter extends DataProviderPresenter<TopicsView, Pair<CategoryApiModel, CategoryApiModel>> {
    /**
     * The page size reported to the base data-provider presenter.
     */
    private static int PER_PAGE_TOPICS = 13;
    private static final String TAG = TopicsPresenter.class.getSimpleName();

    @Inject
    public TopicsPresenter(INavigator mNavigator) {
        super(mNavigator);
    }

    /**
     * Categories that contain rooms open the subtopic list; all other categories open a call
     * directly.
     */
    public void onTopicClick(CategoryApiModel categoryApiModel) {
        if (categoryApiModel.isRoomContainer()) {
            onView(baseMvpView -> baseMvpView.gotoSubtopicScreen(categoryApiModel));
        } else {
            onView(baseMvpView -> baseMvpView.gotoCallScreen(categoryApiModel));
        }
    }

    @Override
    public void onNext() {
        addDisposable(ParlorApp.get().getAppComponent().parlorApi()
                .chatRoomsV4(ParseUserHelper.getToken(), ParseUserHelper.getObjectId())
                .map(topics -> {
                    ArrayList<Pair<CategoryApiModel, CategoryApiModel>> pairArrayList = new ArrayList<>();
                    // The loop steps by two. Element i becomes the pair's first value and element
                    // i+1, when it exists, becomes the second. For 5 categories the pairs are
                    // (0,1), (2,3) and (4,null), so any row's second value may be null.
                    for (int i = 0; i < topics.getCategoryApiModel().size(); i += 2) {
                        CategoryApiModel leftObj = null;
                        int nextIndex = i + 1;
                        if (nextIndex < topics.getCategoryApiModel().size()) {
                            leftObj = topics.getCategoryApiModel().get(nextIndex);
                        }
                        CategoryApiModel right = topics.getCategoryApiModel().get(i);
                        Pair<CategoryApiModel, CategoryApiModel> v = new Pair<>(right, leftObj);
                        pairArrayList.add(v);
                    }
                    return pairArrayList;
                })
                .compose(observable -> ioAction(observable, true))
                .doOnSubscribe(disposable -> {
                    // Clearing the list on subscribe means a reload first empties the screen, then
                    // refills it when the response arrives.
                    dataList.clear();
                    isLoading = true;
                    onView(TopicsView::notifyDataSetChanged);
                })
                .subscribe(chatRoomsApiModel -> {
                    isLoading = false;
                    isLoadComplete = true;
                    dataList.addAll(chatRoomsApiModel);
                    Log.i(TAG, "chatRoom on next: " + dataList.size());
                    onView(TopicsView::notifyDataSetChanged);
                }, throwable -> {
                    // On failure only the loading flag is reset; isLoadComplete stays unchanged
                    // and dataList stays empty from the subscribe step.
                    isLoading = false;
                    Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
                }));
    }

    @Override
    public void reload(){
        // A reload runs the same full fetch; it does not append a further page.
        onNext();
    }

    @Override
    public int getPerPageCount() {
        return PER_PAGE_TOPICS;
    }

    @Override
    public int getItemsCount() {
        return dataList.size();
    }

    public void showSetting() {
        mNavigator.navigateTo(2031);
    }
}
