/*
 * Contract for reading VIP credit and point balances, streaming purchase history, and raising or
 * lowering either balance by a given amount.
 */
package me.parlor.domain.interactors.store;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import me.parlor.domain.data.entity.PurchaseItem;
import me.parlor.domain.data.entity.purchases.PurchaseHistoryModel;

public interface IStoreInteractor {
    Single<PurchaseItem> getVipCreditsCount();

    Single<PurchaseItem> getPointsCount();

    Flowable<PurchaseHistoryModel> fetchPurchasesHistory();

    Completable increaseVipCredits(long byValue);

    Completable increasePoints(long byValue);

    Completable decreaseVipCredits(long byValue);

    Completable decreasePoints(long byValue);
}
