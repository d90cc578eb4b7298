/*
 * Drives the network actions of the topic-call screen: changing a friend relation, reporting a
 * user, loading available gifts and sending a gift paid for with points. Each method builds an Rx
 * chain, registers the subscription through addDisposable from the base presenter, and reports
 * results through CallView callbacks. Every callback checks getView() for null, because the view
 * may be detached before the chain finishes.
 */
package me.parlor.presentation.ui.screens.call.topick;

import android.util.Log;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.parlor.R;
import me.parlor.domain.data.entity.ParlorId;
import me.parlor.domain.data.entity.PurchaseItem;
import me.parlor.domain.data.entity.purchases.GiftModel;
import me.parlor.domain.interactors.purchases.IGiftInteractor;
import me.parlor.domain.interactors.store.IStoreInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.ui.base.presenter.Rx2BasePresenter;
import me.parlor.repositoriy.api.IApiManager;
import me.parlor.repositoriy.parse.IUsersRelationController;
import me.parlor.util.reactive.RxUtil;

public class TopicCallPresenter extends Rx2BasePresenter<CallView> {

    private final IGiftInteractor giftInteractor;
    private final IStoreInteractor storeInteractor;
    private final IApiManager apiManager;
    private final IUsersRelationController relationService;

    @Inject
    public TopicCallPresenter(INavigator navigator,
                              IGiftInteractor giftInteractor, IStoreInteractor storeInteractor,
                              IApiManager apiManager,
                              IUsersRelationController relationService) {
        super(navigator);
        this.giftInteractor = giftInteractor;
        this.storeInteractor = storeInteractor;
        this.apiManager = apiManager;
        this.relationService = relationService;
    }

    /**
     * Fetches the current relationship first and passes that result to either markAsFriend or
     * unMarkAsFavorite. On success the view's friend flag is set to the requested value; it is not
     * read back from the server.
     */
    public void markAsFriend(String remoteUserObjectId, final boolean isAddToFriend) {
        addDisposable(relationService.getRelationship(remoteUserObjectId)
                .compose(stringSingle -> ioAction(stringSingle, true))
                .flatMapCompletable(optional -> {
                    if (isAddToFriend) {
                        return relationService.markAsFriend(optional, remoteUserObjectId);
                    } else {
                        return relationService.unMarkAsFavorite(optional, remoteUserObjectId);
                    }
                }).subscribe(() -> {
                    if (getView() != null) {
                        getView().setFriend(isAddToFriend);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().handleError(e);
                    }
                }));
    }

    /**
     * On success it shows the report-confirmation string as a toast. On error the view only hides
     * progress and shows no message.
     */
    public void report(String token, long userId, String reason) {
        addDisposable(apiManager.reportUser(token, userId, reason)
                .compose(RxUtil.applySchedulersCompletable(Schedulers.io()))
                .compose(RxUtil.applyProgressCompletable(disposable -> {
                    if (getView() != null) getView().showProgress();
                }, () -> {
                    if (getView() != null) getView().hideProgress();
                }))
                .subscribe(() -> {
                    if (getView() != null)
                        getView().showToast(getView().getContext().getString(R.string.success_user_report));
                }, e -> {
                    if (getView() != null) getView().hideProgress();
                }));
    }

    public void loadPurchases() {
        // Loads the gift list on the io scheduler and hands the whole list to the view. Errors go
        // to the view's handleError.
        addDisposable(giftInteractor.getAvailableGifts()
                .compose(RxUtil.applySchedulersSingle(Schedulers.io()))
                .doOnSubscribe(this::addDisposable)
                .subscribe((purchaseModels) -> {
                    if (getView() != null) {
                        getView().onLoadedPurchases(purchaseModels);
                    }
                }, (e) -> {
                    if (getView() != null) {
                        getView().handleError(e);
                    }
                }));
    }

    /**
     * Returns at once when no view is attached, because the chain later needs the view's context
     * for the gift message text.
     */
    public void sendGift(ParlorId parlorId, GiftModel giftModel) {
        if (getView() == null) return;

        addDisposable(storeInteractor.getPointsCount()
                .map(PurchaseItem::getCount)
                .flatMap(pointCount -> {
                    // A gift is sent only when the point balance covers its coin price. With 50
                    // points, a 50-coin gift is sent, while a 60-coin gift yields false and opens
                    // the premium screen.
                    if (pointCount >= giftModel.getCoins()) {
                        // sendGiftEvent fires when the send subscribes, before its result is
                        // known. The Completable is turned into true so that both branches emit a
                        // Boolean.
                        return giftInteractor.sendGift(parlorId.getFirebaseId(),
                                getView().getContext().getString(R.string.chat_update_your_app), giftModel)
                                .doOnSubscribe(disposable -> getView().sendGiftEvent(giftModel))
                                .toSingle(() -> true);
                    } else {
                        return Single.fromCallable(() -> false);
                    }
                })
                .compose(RxUtil.applySchedulersSingle(Schedulers.io()))
                .doOnSubscribe(disposable -> {
                    // Progress is shown when the whole chain subscribes. Both the success branch
                    // and the error branch hide it.
                    if (getView() != null) getView().showProgress();
                })
                .subscribe(canSendGift -> {
                    if (getView() != null) {
                        getView().hideProgress();
                        if (canSendGift) {
                            getView().onGiftSent();
                        } else {
                            getView().showPremiumScreen();
                        }
                    }
                }, (e) -> {
                    // The error is logged before the view check, so it is recorded even when the
                    // screen is gone.
                    Log.e("SendGift", "sendGift: ", e);
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().handleError(e);
                    }
                }));
    }

}
