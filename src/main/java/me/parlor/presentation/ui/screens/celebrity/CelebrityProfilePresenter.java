/*
 * Loads and changes one celebrity's profile state for CelebrityProfileView. loadCelebrityInfo
 * fetches four values together, shows them, then follows the live state. followCelebrity and
 * enterToVipClub write follow and VIP status, and startChat opens a celebrity chat through the
 * navigator. Each subscription is passed to addDisposable, and view calls are guarded by
 * isViewAttached, onView or a null check because results can arrive after the view has gone.
 */
package me.parlor.presentation.ui.screens.celebrity;

import android.util.Log;

import com.jenshen.compat.base.view.BaseMvpView;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.parlor.domain.components.firebase.celebrities.ICelebritiesFollowersManager;
import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.domain.data.entity.PurchaseItem;
import me.parlor.domain.data.entity.thread.ChatModel;
import me.parlor.domain.interactors.store.IStoreInteractor;
import me.parlor.domain.interactors.threads.IThreadsInteractor;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.naviagtor.RoutDirectionFactory;
import me.parlor.presentation.ui.base.presenter.Rx2BasePresenter;
import me.parlor.repositoriy.parse.IUsersManager;
import me.parlor.repositoriy.parse.IUsersRelationController;
import me.parlor.util.reactive.RxUtil;

public class CelebrityProfilePresenter extends Rx2BasePresenter<CelebrityProfileView> {

    private final IUsersManager mUserService;
    private final IUsersRelationController mUsersRelationService;
    private final IThreadsInteractor threadsInteractor;
    private final IStoreInteractor storeInteractor;
    private final IUserInteractor userInfoInteractor;
    private final ICelebritiesFollowersManager celebritiesFollowersManager;
    private String TAG = "CelebProPresenter";

    @Inject
    CelebrityProfilePresenter(INavigator navigator, IUsersManager userService,
                              IUsersRelationController usersRelationService, IThreadsInteractor threadsInteractor,
                              IStoreInteractor storeInteractor,
                              IUserInteractor userInfoInteractor,
                              ICelebritiesFollowersManager celebritiesFollowersManager) {
        super(navigator);
        mUserService = userService;
        mUsersRelationService = usersRelationService;
        this.threadsInteractor = threadsInteractor;
        this.storeInteractor = storeInteractor;
        this.userInfoInteractor = userInfoInteractor;
        this.celebritiesFollowersManager = celebritiesFollowersManager;
    }

    public void loadCelebrityInfo(final String celebrityId) {
        // Single.zip waits for all four requests. If any one fails, the error branch runs and the
        // view closes the screen. The array order 0 to 3 must match the casts below.
        addDisposable(Single.zip(mUsersRelationService.getRelatedUser(celebrityId),
                mUserService.getVipPassPriceInCredits(celebrityId),
                celebritiesFollowersManager.isFollowing(celebrityId, mUserService.getUserObjectId()),
                celebritiesFollowersManager.isCelebrityOnline(celebrityId, mUserService.getUserObjectId()),
                (iRelatedUser, price, isFollow, isLive) -> new Object[]{iRelatedUser,
                        price, isFollow, isLive})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onView(BaseMvpView::showProgress))
                .doAfterTerminate(() -> onView(BaseMvpView::hideProgress))
                .subscribe(objects -> {
                    if (isViewAttached()) {
                        getView().showCelebrity((IRelatedUser) objects[0]);
                        getView().showVipPassPrice((Long) objects[1]);
                        getView().showIsFollowing((Boolean) objects[2]);
                        getView().showCelebrityOnline((Boolean) objects[3]);
                    }
                    // This runs outside the view check and only after a successful load, so the
                    // live stream starts even if the view has detached by then.
                    startObservingOnlineState(celebrityId);
                }, throwable -> {
                    Log.e(TAG, "loadCelebrityInfo: ", throwable);
                    if (isViewAttached()) {
                        getView().showLoadingCelebrityError(throwable.getMessage());
                    }
                }));
    }

    private void startObservingOnlineState(String celebrityId) {
        // Keeps the live label and the call decision current after the snapshot taken by
        // loadCelebrityInfo.
        addDisposable(celebritiesFollowersManager.observeOnlineState(celebrityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isOnline -> {
                    if (isViewAttached()) {
                        getView().showCelebrityOnline(isOnline);
                    }
                }, throwable -> {
                    // The observation has ended, so the live flag is no longer known.
                    Log.e(TAG, "startObservingOnlineState: ", throwable);
                    onView(view -> view.showCelebrityOnline(false));
                }));
    }

    public void followCelebrity(String celebrityObjectId, boolean isFollow) {
        // The switch is not set back here. The view keeps the state the user toggled.
        addDisposable(celebritiesFollowersManager.setFollowing(celebrityObjectId, mUserService.getUserObjectId(), isFollow)
                .compose(completable -> ioAction(completable, true))
                .subscribe(() -> Log.d(TAG, "followCelebrity: " + celebrityObjectId + " isFollow:" + isFollow)));
    }

    public void enterToVipClub(String celebrityObjectId) {
        Single<Long> vipCreditsCount = storeInteractor.getVipCreditsCount()
                .map(PurchaseItem::getCount);
        Single<Long> vipPassPriceSingle = userInfoInteractor.getVipPassPriceInCredits(celebrityObjectId);
        // The price is requested only after the credit count arrives, and the two values decide
        // the branch. For example, 120 credits against a price of 100 fetch the celebrity user,
        // set the VIP status on their chat thread and emit true. 80 credits against 100 emit
        // false, and the store screen opens.
        addDisposable(vipCreditsCount.flatMap((Function<Long, SingleSource<Boolean>>) credits -> vipPassPriceSingle.flatMap(integer -> {
            if (credits >= integer) {
                return mUserService.getUserByObjectId(celebrityObjectId)
                        .flatMap(user -> threadsInteractor.setVIPStatusForCelebrityThread(user.getUserId(), null)
                                .toSingle(() -> true));
            }
            return Single.fromCallable(() -> false);
        }))
                .compose(RxUtil.applySchedulersSingle(Schedulers.io()))
                .compose(RxUtil.applyProgressSingle(disposable -> {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }, () -> {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }))
                .doOnSuccess(success -> addDisposable(celebritiesFollowersManager.setFollowing(celebrityObjectId, mUserService.getUserObjectId(), true)
                        .compose(completable -> ioAction(completable, false))
                        .subscribe(() -> {
                            if (getView() != null) {
                                getView().showIsFollowing(true);
                            }
                        })))
                .subscribe(activated -> {
                    if (getView() != null) {
                        if (activated) {
                            getView().onVipFanModeActivated();
                        } else {
                            getView().showStoreScreen();
                        }
                    }
                }, throwable -> {
                    // A failure in any step reports the error and restores the VIP button through
                    // cancelEnterToVipClub.
                    if (getView() != null) {
                        getView().handleError(throwable);
                        getView().cancelEnterToVipClub();
                    }
                }));
    }

    public void startChat(String celebrityObjectId) {
        addDisposable(mUserService.getUserByObjectId(celebrityObjectId)
                .map(parseUserWrapper -> ChatModel.Factory.openCelebrityChat(parseUserWrapper.getUserId()))
                .compose(single -> this.ioAction(single, true))
                .subscribe(chatModel -> mNavigator.navigateTo(RoutDirectionFactory.createChatDirection(chatModel)),
                        throwable -> {
                            if (getView() != null) {
                                getView().handleError(throwable);
                                getView().cancelEnterToVipClub();
                            }
                        })
        );
    }
}
