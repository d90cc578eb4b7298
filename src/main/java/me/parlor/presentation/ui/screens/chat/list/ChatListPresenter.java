/*
 * Keeps the chat list shown by a ChatListView in step with the threads interactor, and handles
 * deleting chats and refreshing last messages. onNext subscribes to the chat stream off the main
 * thread, empties the shared dataList on subscribe, then merges or appends each emitted chat and
 * resorts the list. reload disposes the running subscription before starting another. Each
 * emission restarts a main-looper timer, so loading counts as complete only after the stream has
 * been quiet for the delay.
 */
package me.parlor.presentation.ui.screens.chat.list;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import javax.inject.Inject;

import me.parlor.domain.data.entity.chat.ChatInfoModel;
import me.parlor.domain.interactors.threads.IThreadsInteractor;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.ui.base.presenter.DataProviderPresenter;
import me.parlor.repositoriy.firebase.ReadMessagesActionManager;
import me.parlor.util.reactive.RxUtil;

public class ChatListPresenter extends DataProviderPresenter<ChatListView, ChatInfoModel> {

    private final static int DATA_SHORT = 200;
    /**
     * Loading is marked complete only after 1200 ms with no emissions.
     */
    private final static int DATA_LOADED_DELAY = 4 * 300;
    public static final String TAG = "ChatListPresenter";
    /**
     * Current fetchChats subscription, kept so reload can dispose it.
     */
    Disposable onNext;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper once the quiet period ends: it flags loading as done and asks the
     * view to redraw from position 0.
     */
    private Runnable dataLoad = () -> {
        isLoadComplete = true;
        isLoading = false;
        onView(chatListView -> chatListView.notifyDataSetChanged(0));
    };
    private final IThreadsInteractor threadsInteractor;
    private final IUserInteractor userInteractor;

    @Inject
    ChatListPresenter(INavigator navigator, IThreadsInteractor threadsInteractor,IUserInteractor userInteractor) {
        super(navigator);
        Log.i(TAG, "ChatListPresenter create");
        this.threadsInteractor = threadsInteractor;
        this.userInteractor = userInteractor;
    }

    public void deleteChat(ChatInfoModel chatInfoModel) {
        Log.i(TAG, "deleteChat");
        addDisposable(threadsInteractor.deleteChat(chatInfoModel)
                .compose(RxUtil.applySchedulersCompletable(Schedulers.io()))
                .doOnSubscribe(it -> addDisposable(it))
                .subscribe(() -> {
                            // The index is read before removal so the view learns which row went;
                            // a chat not in the list gives -1.
                            final int indexOf = dataList.indexOf(chatInfoModel);
                            dataList.remove(chatInfoModel);
                            if (getView() != null) {
                                getView().updateAtPosition(indexOf);
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().handleError(throwable);
                            }
                        }));
    }

    public void updateLastChatMessage(String contactId) {
        Log.i(TAG, "updateLastChatMessage");
        addDisposable(threadsInteractor.getLastChatMessage(contactId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatMessage -> {
                            // The returned message is not kept here; an emission only triggers a
                            // redraw from position 0.
                            if (getView() != null) {
                                getView().notifyDataSetChanged(0);
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().handleError(throwable);
                            }
                        }));
    }

    @Override
    public void onNext() {
        Log.i(TAG, "onNext");
        onNext = threadsInteractor.fetchChats().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                    // Clearing at subscription time makes each fetch start from an empty list,
                    // which is shown to the view at once.
                    dataList.clear();
                    isLoading = true;
                    onView(chatListView -> chatListView.notifyDataSetChanged(0));
                })
                .doOnNext(it -> {
                    // Relies on ChatInfoModel equality: a chat already held is replaced in place,
                    // so an update to the chat at index 2 lands at index 2 before the sort; a new
                    // chat is appended.
                    if (!dataList.contains(it)) {
                        dataList.add(it);
                    } else {
                        final int indexOf = dataList.indexOf(it);
                        dataList.remove(indexOf);
                        dataList.add(indexOf, it);
                    }
                    onView(chatListView -> chatListView.notifyDataSetChanged(0));
                    updateLoadingState();
                    // Collections.sort uses the natural ordering, so ChatInfoModel must implement
                    // Comparable.
                    Collections.sort(dataList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    updateLoadingState();
                }, throwable -> {
                    Log.i(TAG, "Error loading " + throwable);
                    isLoading = false;
                    onView(view -> view.handleError(throwable));
                });
        addDisposable(onNext);
    }

    private void updateLoadingState() {
        Log.i(TAG, "updateLoadingState");
        // Removing before posting leaves at most one dataLoad pending, so repeated calls restart
        // the countdown instead of stacking.
        handler.removeCallbacks(dataLoad);
        handler.postDelayed(dataLoad, DATA_LOADED_DELAY);
    }

    @Override
    public int getItemsCount() {
        return dataList.size();
    }

    @Override
    public int getPerPageCount() {
        return 100;
    }

    @Override
    public void reload() {
        // Disposing first stops the old stream from adding into the list that is about to be
        // cleared and refilled.
        if (onNext != null && !onNext.isDisposed()) {
            onNext.dispose();
            onNext = null;
        }
        isLoadComplete = false;
        dataList.clear();
        onNext();
    }

    public void getActionsMessage() {

        userInteractor.getCurrentUserId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    // The id is converted to a string by concatenation before it is handed on.
                    ReadMessagesActionManager.initCloudFunkAction(l+"");
                }, throwable -> Log.e(TAG, "Error getting current user id", throwable));
    }
}
