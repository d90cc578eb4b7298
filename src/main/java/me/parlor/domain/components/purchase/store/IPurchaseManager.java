package me.parlor.domain.components.purchase.store;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import me.parlor.domain.data.entity.PurchaseItem;
import me.parlor.domain.data.entity.PurchaseProduct;
import me.parlor.repositoriy.firebase.entity.purchase.Purchase;

public interface IPurchaseManager {
    String STORE_CREDITS_SET_0 = "store.10credits";
    String STORE_CREDITS_SET_1 = "store.30credits";
    String STORE_CREDITS_SET_2 = "store.65credits";
    String STORE_CREDITS_SET_3 = "store.150credits";

    String STORE_POINTS_SET_0 = "me.parlor.50points";
    String STORE_POINTS_SET_1 = "me.parlor.100points";
    String STORE_POINTS_SET_2 = "me.parlor.1500points";

    /**
     * @return purchase history of VIP credits
     */
    Flowable<Purchase> fetchVipCreditsHistory();

    /**
     * @return purchase history of GIFT points
     */
    Flowable<Purchase> fetchPointsHistory();

    /**
     * @return count of currently available VIP credits of specific user
     */
    Flowable<PurchaseItem> fetchVipCreditsCount();

    /**
     * @return count of currently available GIFT points of specific user
     */
    Flowable<PurchaseItem> fetchPointsCount();

    /**
     * @return count of currently available VIP credits of specific user
     */
    Single<PurchaseItem> getVipCreditsCount();

    /**
     * @return count of currently available GIFT points of specific user
     */
    Single<PurchaseItem> getPointsCount();

    /**
     * [DANGER]
     * Removes all user purchase history & currency count.
     *
     * Not available on the release build.
     */
    Completable wipePurchasedItems();

    /**
     * @return product item which matches selected purchased type
     */
    Single<PurchaseItem> getPurchasedItem(PurchaseItem.Type itemType);

    /**
     * Updates purchased count
     *
     *  @param type - purchased item type
     *  @param count - amount to add or subtract
     *  @param isIncrement - increment purchase count (true) or decrement it (false)
     */
    Completable setPurchaseCount(PurchaseItem.Type type, long count, boolean isIncrement);

    /**
     * Completes purchase and add purchased count to user purchases stats via {@link PurchaseItem} type value
     *
     * @param price - human readable price value
     * @param productId - product id
     */
    Completable purchaseProduct(String price, String productId);

    /**
     * @return product which matches product id. Product contains only single purchase item
     */
    Single<PurchaseProduct> getPurchaseProduct(String productId);

    List<String> getAllProductsList();

    List<PurchaseProduct> getAvailablePointsList();

    List<PurchaseProduct> getAvailableCreditsList();

    String getLicenseKey();
}
