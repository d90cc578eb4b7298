/*
 * Drives the user-profile screen over RxJava. It loads gifts, reports users, loads a related user,
 * changes the relationship to them (friend, favourite, block) and starts calls or gift sends after
 * a block check. Most actions first show progress on the ViewProfileView, run their work through
 * ioAction or the RxUtil scheduler helpers, and push results or errors back through onView.
 * Relationship changes end by reloading the user through loadUserInfo, which hides the progress
 * shown at the start. Calls and gifts share one pattern: they zip both directions of the remote
 * relationship into a BlockedStatus and go ahead only on NONE.
 */
package me.parlor.presentation.ui.screens.user;

import android.util.Log;

import com.jenshen.compat.base.view.BaseMvpView;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.parlor.R;
import me.parlor.app.ParlorApp;
import me.parlor.domain.components.firebase.fcm.DirectCallFactory;
import me.parlor.domain.components.firebase.fcm.DirectCallModel;
import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.domain.components.user.UserMapper;
import me.parlor.domain.data.entity.ParlorId;
import me.parlor.domain.data.entity.ParlorUser;
import me.parlor.domain.data.entity.PurchaseItem;
import me.parlor.domain.data.entity.purchases.GiftModel;
import me.parlor.domain.interactors.purchases.IGiftInteractor;
import me.parlor.domain.interactors.store.IStoreInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.ui.base.presenter.Rx2BasePresenter;
import me.parlor.repositoriy.api.IApiManager;
import me.parlor.repositoriy.parse.IUsersRelationController;
import me.parlor.repositoriy.parse.ParseUserController;
import me.parlor.repositoriy.parse.tables.ParseUserWrapper;
import me.parlor.util.ErrorHelper;
import me.parlor.util.reactive.RxUtil;

public class ViewProfilePresenter extends Rx2BasePresenter<ViewProfileView> {
    private final IGiftInteractor giftInteractor;
    private final IStoreInteractor storeInteractor;
    private final IApiManager apiManager;

    @Inject
    ViewProfilePresenter(INavigator navigator,
                         IGiftInteractor giftInteractor,
                         IStoreInteractor storeInteractor, IApiManager apiManager) {
        super(navigator);
        this.giftInteractor = giftInteractor;
        this.storeInteractor = storeInteractor;
        this.apiManager = apiManager;
    }

    /**
     * Fetches the gift catalogue through RxUtil's single scheduler helper with Schedulers.io(),
     * logs it and hands the list to onLoadedPurchases; any error goes to handleError. No progress
     * indicator is shown.
     */
    public void loadPurchases() {
        addDisposable(giftInteractor.getAvailableGifts()
                        .compose(RxUtil.applySchedulersSingle(Schedulers.io()))
                        .subscribe(purchases -> {
                                    Log.i("show_gifts", "get info  " + purchases.toString());
                                    onView(u -> u.onLoadedPurchases(purchases));
                                }
                                , e -> onView(u -> u.handleError(e))));
    }

    /**
     * Sends a report through the API. The progress helper shows progress on subscribe and hides it
     * through its second callback, and the error branch also hides it before calling handleError.
     * Success needs no further step, so its callback is empty.
     */
    public void reportUser(String token, long userId, String report) {
        addDisposable(apiManager.reportUser(token, userId, report)
                .compose(RxUtil.applySchedulersCompletable(Schedulers.io()))
                .compose(RxUtil.applyProgressCompletable(disposable -> onView(BaseMvpView::showProgress)
                        , () -> onView(BaseMvpView::hideProgress)))
                .subscribe(() -> {
                }, e -> {
                    onView(BaseMvpView::hideProgress);
                    onView(u -> u.handleError(e));
                }));
    }

    /**
     * Shows a user that is already loaded, with no network call.
     */
    public void showUserInfo(IRelatedUser user) {
        onView(view -> view.showRelatedUser(user));
    }

    /**
     * Shows progress, then fetches the related user by its Parse id. Both outcomes hide progress
     * first. Success renders the user, and failure passes only the throwable's message to
     * showLoadingError.
     */
    public void loadUserInfo(ParlorId parlorId) {
        onView(BaseMvpView::showProgress);
        ParlorApp.get().getAppComponent()
                .usersRelationService()
                .getRelatedUser(parlorId.getParseId())
                .compose(single -> ioAction(single, false))
                .subscribe(relatedUser -> {
                    onView(BaseMvpView::hideProgress);
                    onView(view -> view.showRelatedUser(relatedUser));
                }, throwable -> {
                    onView(BaseMvpView::hideProgress);
                    onView(view -> view.showLoadingError(throwable.getMessage()));
                });
    }

    /**
     * Reads the current local relationship first because markAsFriend takes it as input, then
     * hands the chained completable to changeRelation to run it and reload the user.
     * unMarkAsFriend, markAsFavorite and unMarkAsFavorite follow the same shape with a different
     * controller call.
     */
    public void markAsFriend(ParlorId parlorId) {
        IUsersRelationController usersRelations = ParlorApp.get()
                .getAppComponent()
                .usersRelationService();
        String objectId = parlorId.getParseId();
        changeRelation(parlorId, usersRelations.getRelationship(objectId)
                .flatMapCompletable(localRelation -> usersRelations.markAsFriend(localRelation, objectId)));
    }

    public void unMarkAsFriend(ParlorId parlorId) {
        IUsersRelationController usersRelations = ParlorApp.get()
                .getAppComponent()
                .usersRelationService();
        String objectId = parlorId.getParseId();
        changeRelation(parlorId, usersRelations.getRelationship(objectId)
                .flatMapCompletable(localRelation -> usersRelations.unMarkAsFriend(localRelation, objectId)));
    }

    public void markAsFavorite(ParlorId parlorId) {
        IUsersRelationController usersRelations = ParlorApp.get()
                .getAppComponent()
                .usersRelationService();
        String objectId = parlorId.getParseId();
        changeRelation(parlorId, usersRelations.getRelationship(objectId)
                .flatMapCompletable(localRelation -> usersRelations.markAsFavorite(localRelation, objectId)));
    }

    /**
     * Follows the same read-then-change flow as changeRelation, written out inline. On success,
     * loadUserInfo both hides progress and shows the updated relation. On failure, progress is
     * hidden and ErrorHelper reports a connection problem.
     */
    public void block(ParlorId parlorId) {
        IUsersRelationController usersRelations = ParlorApp.get()
                .getAppComponent()
                .usersRelationService();
        String objectId = parlorId.getParseId();
        onView(BaseMvpView::showProgress);
        addDisposable(usersRelations.getRelationship(objectId)
                .flatMapCompletable(localRelation -> usersRelations.block(localRelation, objectId))
                .compose(completable -> ioAction(completable, false))
                .subscribe(() -> loadUserInfo(parlorId), throwable -> {
                    onView(BaseMvpView::hideProgress);
                    ErrorHelper.showInternetConnectionError(throwable);
                }));
    }

    public void unMarkAsFavorite(ParlorId parlorId) {
        IUsersRelationController usersRelations = ParlorApp.get()
                .getAppComponent()
                .usersRelationService();
        String objectId = parlorId.getParseId();
        changeRelation(parlorId, usersRelations.getRelationship(objectId)
                .flatMapCompletable(localRelation -> usersRelations.unMarkAsFavorite(localRelation, objectId)));
    }

    /**
     * Mirrors block, using the unblock call instead.
     */
    public void unblock(ParlorId parlorId) {
        IUsersRelationController usersRelations = ParlorApp.get()
                .getAppComponent()
                .usersRelationService();
        String objectId = parlorId.getParseId();
        onView(BaseMvpView::showProgress);
        addDisposable(usersRelations.getRelationship(objectId)
                .flatMapCompletable(localRelation -> usersRelations.unblock(localRelation, objectId))
                .compose(completable -> ioAction(completable, false))
                .subscribe(() -> loadUserInfo(parlorId), throwable -> {
                    onView(BaseMvpView::hideProgress);
                    ErrorHelper.showInternetConnectionError(throwable);
                }));
    }

    /**
     * Shows progress and runs the relation change. On success the progress stays visible, because
     * loadUserInfo hides it when the reload finishes. Any error hides progress and is reported
     * through ErrorHelper.showInternetConnectionError.
     */
    private void changeRelation(ParlorId parlorId, Completable observable) {
        onView(BaseMvpView::showProgress);

        addDisposable(observable.compose(completable -> ioAction(completable, false))
                .subscribe(() -> {
                    loadUserInfo(parlorId);
                }, throwable -> {
                    onView(BaseMvpView::hideProgress);
                    ErrorHelper.showInternetConnectionError(throwable);
                }));
    }

    public void callToUser(ParlorId parlorId) {
        onView(BaseMvpView::showProgress);
        String objectId = parlorId.getParseId();
        IUsersRelationController usersRelations = ParlorApp.get()
                .getAppComponent()
                .usersRelationService();
        String currentUserObjectId = ParlorApp.get().getAppComponent()
                .userService()
                .getUserObjectId();

        // Both directions are needed: the first query covers whether the current user blocked the
        // target, the second whether the target blocked the current user.
        this.addDisposable(Single.zip(usersRelations.getRemoteRelationship(currentUserObjectId, objectId),
                usersRelations.getRemoteRelationship(objectId, currentUserObjectId),
                (localRelation, remoteRelation) -> {
                    boolean isLocallyBlocked = localRelation.isPresent() && localRelation.get().getRelationType().isBlocked();
                    boolean isRemotelyBlocked = remoteRelation.isPresent() && remoteRelation.get().getRelationType().isBlocked();
                    // The target's block wins over the current user's own. When each has blocked
                    // the other, the result is BLOCKED_BY_REMOTE and the view shows the remote
                    // alert.
                    if (isRemotelyBlocked) {
                        return BlockedStatus.BLOCKED_BY_REMOTE;
                    }
                    if (isLocallyBlocked) {
                        return BlockedStatus.BLOCKED_BY_LOCAL;
                    }
                    return BlockedStatus.NONE;
                })
                .compose(single -> ioAction(single, false))
                .filter(__ -> isViewAttached())
                .subscribe(blockedStatus -> {
                    onView(BaseMvpView::hideProgress);
                    switch (blockedStatus) {
                        case NONE:
                            // The call's own subscription is added separately, since this one
                            // completes once the status arrives.
                            addDisposable(callDirectly(objectId));
                            break;
                        case BLOCKED_BY_REMOTE:
                            onView(ViewProfileView::showAlertBlockedByRemoteUser);
                            break;
                        case BLOCKED_BY_LOCAL:
                            onView(ViewProfileView::showAlertBlockedByLocalUser);
                            break;
                    }
                }, throwable -> {
                    onView(BaseMvpView::hideProgress);
                    onView(u -> u.handleError(throwable));
                })
        );
    }

    public void sendGift(ParlorId parlorId, GiftModel gift) {
        onView(BaseMvpView::showProgress);
        IUsersRelationController usersRelations = ParlorApp.get()
                .getAppComponent()
                .usersRelationService();
        String currentUserObjectId = ParlorApp.get().getAppComponent()
                .userService()
                .getUserObjectId();

        // Runs the same two-way block check as callToUser, keyed by Parse ids; the gift itself is
        // later addressed by the Firebase id.
        this.addDisposable(Single.zip(usersRelations.getRemoteRelationship(currentUserObjectId, parlorId.getParseId()),
                usersRelations.getRemoteRelationship(parlorId.getParseId(), currentUserObjectId),
                (localRelation, remoteRelation) -> {
                    boolean isLocallyBlocked = localRelation.isPresent() && localRelation.get().getRelationType().isBlocked();
                    boolean isRemotelyBlocked = remoteRelation.isPresent() && remoteRelation.get().getRelationType().isBlocked();
                    if (isRemotelyBlocked) {
                        return BlockedStatus.BLOCKED_BY_REMOTE;
                    }
                    if (isLocallyBlocked) {
                        return BlockedStatus.BLOCKED_BY_LOCAL;
                    }
                    return BlockedStatus.NONE;
                })
                .compose(single -> ioAction(single, false))
                .filter(__ -> isViewAttached())
                .subscribe(blockedStatus -> {
                    onView(BaseMvpView::hideProgress);
                    switch (blockedStatus) {
                        case NONE:
                            addDisposable(sendGiftDirectly(parlorId.getFirebaseId(), gift));
                            break;
                        case BLOCKED_BY_REMOTE:
                            onView(ViewProfileView::showAlertBlockedByRemoteUser);
                            break;
                        case BLOCKED_BY_LOCAL:
                            onView(ViewProfileView::showAlertBlockedByLocalUser);
                            break;
                    }
                }, throwable -> {
                    onView(BaseMvpView::hideProgress);
                    onView(u -> u.handleError(throwable));
                })
        );
    }

    /**
     * Reads the stored points count and sends only when the count covers the gift's price. The
     * send's completion maps to true, while too few points map to false without sending. For
     * example, 50 points and a 60-coin gift give false, and the view opens the store screen; 60
     * points send the gift. The text sent with the gift comes from the view's context, so this
     * relies on an attached view.
     */
    private Disposable sendGiftDirectly(long firebaseId, GiftModel gift) {
        return storeInteractor.getPointsCount()
                .map(PurchaseItem::getCount)
                .flatMap(pointsCount -> {
                    if (pointsCount >= gift.getCoins()) {
                        return giftInteractor.sendGift(firebaseId,
                                getView().getContext().getString(R.string.chat_update_your_app),
                                gift)
                                .toSingle(() -> true);
                    }
                    return Single.fromCallable(() -> false);
                })
                .compose(RxUtil.applySchedulersSingle(Schedulers.io()))
                .compose(RxUtil.applyProgressSingle(disposable -> onView(ur -> ur.showProgress())
                        , () -> onView(BaseMvpView::hideProgress)))
                .subscribe(
                        purchased -> {
                            if (purchased) {
                                onView(ViewProfileView::onGiftSent);
                            } else {
                                onView(ViewProfileView::showStoreScreen);
                            }
                        },
                        error -> onView(u -> u.handleError(error)));
    }

    /**
     * Adapts Parse's callback-based fetchIfNeededInBackground into a Single. Each emit first
     * checks isDisposed, so nothing is delivered after the subscriber leaves. The fetched object
     * is mapped to a ParlorUser and paired with the current user. Only when both exist does
     * DirectCallFactory build the call model; otherwise a plain RuntimeException fails the Single.
     * The model is delivered on the main thread and opens the direct call screen.
     */
    private Disposable callDirectly(String userObjectId) {
        return Single.create((SingleOnSubscribe<DirectCallModel>) emitter -> {
            new ParseUserController().getParseUser(userObjectId)
                    .fetchIfNeededInBackground((object, e) -> {
                        if (e != null) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(e);
                            }
                            return;
                        }
                        ParlorUser remoteUser = UserMapper.mapping((ParseUserWrapper) object);
                        ParlorUser currentUser = ParlorApp.get()
                                .getAppComponent()
                                .currentUserManager()
                                .getUser();
                        if (!emitter.isDisposed()) {
                            if (remoteUser != null && currentUser != null) {
                                Log.d("newAuth", "call " + remoteUser.toString());
                                emitter.onSuccess(DirectCallFactory.createCall(
                                        getView().getContext(),
                                        currentUser,
                                        remoteUser));
                            } else {
                                emitter.onError(new RuntimeException());
                            }
                        }
                    });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callModel -> onView(u -> u.gotoDirectCallScreen(callModel)),
                        e -> onView(u -> u.handleError(e)));
    }

    /**
     * Outcome of the two-way block check; only NONE lets a call or gift proceed.
     */
    private enum BlockedStatus {
        NONE, BLOCKED_BY_REMOTE, BLOCKED_BY_LOCAL
    }
}
