/*
 * Delegates store operations to the purchase manager. Each balance change becomes a
 * setPurchaseCount call with a currency type and a direction flag. Purchase history merges the
 * points and VIP credit history streams, then looks up each purchase's product by its id and pairs
 * the two in a PurchaseHistoryModel.
 */
package me.parlor.domain.interactors.store;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import javax.inject.Inject;

import me.parlor.domain.components.purchase.store.IPurchaseManager;
import me.parlor.domain.data.entity.PurchaseItem;
import me.parlor.domain.data.entity.purchases.PurchaseHistoryModel;

public class PurchaseInteractor implements IStoreInteractor {

    private final IPurchaseManager purchaseManager;

    @Inject
    PurchaseInteractor(IPurchaseManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    @Override
    public Single<PurchaseItem> getVipCreditsCount() {
        return purchaseManager.getVipCreditsCount();
    }

    @Override
    public Single<PurchaseItem> getPointsCount() {
        return purchaseManager.getPointsCount();
    }

    @Override
    public Flowable<PurchaseHistoryModel> fetchPurchasesHistory() {
        // merge interleaves items from both streams as they arrive, so the output is not grouped
        // by currency. flatMapSingle runs the product lookups concurrently and emits them in the
        // order they finish, and any failed lookup ends the whole stream.
        return Flowable.merge(purchaseManager.fetchPointsHistory(), purchaseManager.fetchVipCreditsHistory())
                .flatMapSingle(purchase -> purchaseManager.getPurchaseProduct(purchase.getProductId())
                .map(product -> new PurchaseHistoryModel(purchase, product)));
    }

    @Override
    public Completable increaseVipCredits(long byValue) {
        // The flag true means increase; the decrease methods pass false with the same type.
        return purchaseManager.setPurchaseCount(PurchaseItem.Type.VIP_CREDITS, byValue, true);
    }

    @Override
    public Completable increasePoints(long byValue) {
        return purchaseManager.setPurchaseCount(PurchaseItem.Type.GIFT_POINTS, byValue, true);
    }

    @Override
    public Completable decreaseVipCredits(long byValue) {
        return purchaseManager.setPurchaseCount(PurchaseItem.Type.VIP_CREDITS, byValue, false);
    }

    @Override
    public Completable decreasePoints(long byValue) {
        return purchaseManager.setPurchaseCount(PurchaseItem.Type.GIFT_POINTS, byValue, false);
    }
}
