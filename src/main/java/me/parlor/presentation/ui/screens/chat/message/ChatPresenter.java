/*
 * Loads data for the chat screen in the background and hands results to an attached ChatView.
 * loadPurchases fetches the available gifts through the injected gift interactor. loadUserInfo
 * reads a related user from the app-wide component's users relation service. Both register their
 * subscriptions with addDisposable, and callbacks reach the view only while one is attached.
 */
package me.parlor.presentation.ui.screens.chat.message;

import android.util.Log;

import com.jenshen.compat.base.presenter.MvpLceRxPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.parlor.app.ParlorApp;
import me.parlor.domain.data.entity.chat.ChatMessageModel;
import me.parlor.domain.interactors.purchases.IGiftInteractor;
import me.parlor.util.reactive.RxUtil;

public class ChatPresenter extends MvpLceRxPresenter<ChatMessageModel, ChatView> {

    private final IGiftInteractor giftInteractor;

    @Inject
    ChatPresenter(IGiftInteractor giftInteractor) {
        this.giftInteractor = giftInteractor;
    }

    public void loadPurchases() {
        final Disposable subscribe = giftInteractor.getAvailableGifts()
                .compose(RxUtil.applySchedulersSingle(Schedulers.io()))
                .subscribe(models -> ifViewAttached(view -> view.onLoadedPurchases(models)),
                        throwable -> ifViewAttached(view -> view.handleError(throwable)));
        addDisposable(subscribe);
    }

    public void loadUserInfo(String userId) {
        final Disposable subscribe = ParlorApp.get().getAppComponent().usersRelationService().getRelatedUser(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(user -> ifViewAttached(view -> view.processUser(user)),
                        throwable -> Log.e("ChatPresenter", "loadUserInfo: ", throwable));
        addDisposable(subscribe);
    }
}
