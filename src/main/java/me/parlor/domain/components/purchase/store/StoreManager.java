/*
 * Keeps the store's product catalogue and the current user's VIP credit and gift point balances in
 * a Firebase database. Product ids and the amounts they grant are fixed in code, and
 * getPurchaseProduct searches those lists to find what an id gives. Every balance and history path
 * hangs off the reference from the session interactor's getUserPurchases, under a child named by
 * the item type, holding a count node and an androidTransactions list. purchaseProduct ties the
 * parts together: it looks up the product, adds its amount to the balance, then records a history
 * entry.
 */
package me.parlor.domain.components.purchase.store;

import android.text.TextUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.parlor.R;
import me.parlor.domain.data.entity.PurchaseItem;
import me.parlor.domain.data.entity.PurchaseProduct;
import me.parlor.domain.interactors.session.ICurrentUserSessionInteractor;
import me.parlor.repositoriy.firebase.EventType;
import me.parlor.repositoriy.firebase.entity.purchase.Purchase;
import me.parlor.util.firebase.FirebaseChildEvent;
import me.parlor.util.firebase.RxFirebase;

public class StoreManager implements IPurchaseManager {

    /**
     * Supplies the per-user purchases reference that every database path here starts from.
     */
    private ICurrentUserSessionInteractor currentUserSessionInteractor;

    /**
     * Shared by all instances and returned directly by getAllProductsList, so a caller that
     * changes it changes it for everyone; the order is the four credit ids, then the three point
     * ids.
     */
    private static final ArrayList<String> allProductsList = new ArrayList<>();
    static {
        allProductsList.add(STORE_CREDITS_SET_0);
        allProductsList.add(STORE_CREDITS_SET_1);
        allProductsList.add(STORE_CREDITS_SET_2);
        allProductsList.add(STORE_CREDITS_SET_3);

        allProductsList.add(STORE_POINTS_SET_0);
        allProductsList.add(STORE_POINTS_SET_1);
        allProductsList.add(STORE_POINTS_SET_2);
    }


    private String mLicenseKey;


    /**
     * The license key is stored as given and only handed back by getLicenseKey.
     */
    public StoreManager(ICurrentUserSessionInteractor currentUserSessionInteractor, String licenseKey) {
        this.currentUserSessionInteractor = currentUserSessionInteractor;
        this.mLicenseKey = licenseKey;
    }

    public List<String> getAllProductsList() {
        return allProductsList;
    }

    @Override
    public List<PurchaseProduct> getAvailableCreditsList() {
        // Builds a fresh list on each call; each product holds exactly one VIP_CREDITS item,
        // granting 10, 30, 65 and 150 credits in that order.
        List<PurchaseProduct> purchaseProductList = new ArrayList<>();
        purchaseProductList.add(
                new PurchaseProduct.Builder()
                        .setProductId(STORE_CREDITS_SET_0)
                        .setIconResId(R.drawable.ic_credit)
                        .addPurchaseItem(
                                new PurchaseItem(
                                        PurchaseItem.Type.VIP_CREDITS, 10)
                        )
                        .build()
                );
        purchaseProductList.add(
                new PurchaseProduct.Builder()
                        .setProductId(STORE_CREDITS_SET_1)
                        .setIconResId(R.drawable.ic_credit)
                        .addPurchaseItem(
                                new PurchaseItem(
                                        PurchaseItem.Type.VIP_CREDITS, 30)
                        )
                        .build()
        );
        purchaseProductList.add(
                new PurchaseProduct.Builder()
                        .setProductId(STORE_CREDITS_SET_2)
                        .setIconResId(R.drawable.ic_credit)
                        .addPurchaseItem(
                                new PurchaseItem(
                                        PurchaseItem.Type.VIP_CREDITS, 65)
                        )
                        .build()
        );
        purchaseProductList.add(
                new PurchaseProduct.Builder()
                        .setProductId(STORE_CREDITS_SET_3)
                        .setIconResId(R.drawable.ic_credit)
                        .addPurchaseItem(
                                new PurchaseItem(
                                        PurchaseItem.Type.VIP_CREDITS, 150)
                        )
                        .build()
        );
        return purchaseProductList;

    }


    public List<PurchaseProduct> getAvailablePointsList() {
        // Fresh list on each call; the three point products grant 100, 650 and 1500 GIFT_POINTS in
        // order, and these item amounts, not the id strings, are what purchaseProduct credits.
        List<PurchaseProduct> purchaseProductList = new ArrayList<>();
        purchaseProductList.add(
                new PurchaseProduct.Builder()
                        .setProductId(STORE_POINTS_SET_0)
                        .setIconResId(R.drawable.ic_points)
                        .addPurchaseItem(
                                new PurchaseItem(
                                        PurchaseItem.Type.GIFT_POINTS, 100)
                        )
                        .build()
        );
        purchaseProductList.add(
                new PurchaseProduct.Builder()
                        .setProductId(STORE_POINTS_SET_1)
                        .setIconResId(R.drawable.ic_points)
                        .addPurchaseItem(
                                new PurchaseItem(
                                        PurchaseItem.Type.GIFT_POINTS, 650)
                        )
                        .build()
        );
        purchaseProductList.add(
                new PurchaseProduct.Builder()
                        .setProductId(STORE_POINTS_SET_2)
                        .setIconResId(R.drawable.ic_points)
                        .addPurchaseItem(
                                new PurchaseItem(
                                        PurchaseItem.Type.GIFT_POINTS, 1500)
                        )
                        .build()
        );
        return purchaseProductList;
    }


    public Single<PurchaseProduct> getPurchaseProduct(String productId) {
        // Point products are searched before credit products and the first id match wins; an
        // unknown or null id leaves nothing after the filter, so toSingle makes the Single fail
        // with NoSuchElementException.
        return Observable.merge(Observable.fromIterable(getAvailablePointsList()),
                Observable.fromIterable(getAvailableCreditsList()))
                .filter(purchaseProduct -> TextUtils.equals(purchaseProduct.getProductId(), productId))
                .firstElement()
                .toSingle();
    }

    @Override
    public String getLicenseKey() {
        return mLicenseKey;
    }

    @Override
    public Flowable<Purchase> fetchVipCreditsHistory() {
        return getHistory(PurchaseItem.Type.VIP_CREDITS);
    }

    @Override
    public Flowable<Purchase> fetchPointsHistory() {
        return getHistory(PurchaseItem.Type.GIFT_POINTS);

    }

    @Override
    public Flowable<PurchaseItem> fetchVipCreditsCount() {
        // Emits again each time the stored count changes; a missing node reads as 0, and the value
        // is cast to Long, so a non-integer stored value fails with ClassCastException.
        return getCountRef(PurchaseItem.Type.VIP_CREDITS)
                .flatMapPublisher(RxFirebase::observeValueEvent)
                .map(dataSnapshot -> dataSnapshot.exists() ?
                        new PurchaseItem(PurchaseItem.Type.VIP_CREDITS, ((Long) dataSnapshot.getValue())) :
                        new PurchaseItem(PurchaseItem.Type.VIP_CREDITS,0));
    }

    @Override
    public Flowable<PurchaseItem> fetchPointsCount() {
        // Same as fetchVipCreditsCount, but against the GIFT_POINTS count node.
        return getCountRef(PurchaseItem.Type.GIFT_POINTS)
                .flatMapPublisher(RxFirebase::observeValueEvent)
                .map(dataSnapshot -> dataSnapshot.exists() ?
                        new PurchaseItem(PurchaseItem.Type.GIFT_POINTS, ((Long) dataSnapshot.getValue())) :
                        new PurchaseItem(PurchaseItem.Type.GIFT_POINTS,0));
    }

    @Override
    public Single<PurchaseItem> getVipCreditsCount() {
        // One-shot read of the credit count that completes after the first value, giving 0 when
        // the node is absent.
        return getCountRef(PurchaseItem.Type.VIP_CREDITS)
                .flatMap(RxFirebase::singleValueEvent)
                .map(dataSnapshot -> dataSnapshot.exists() ?
                        new PurchaseItem(PurchaseItem.Type.VIP_CREDITS, ((Long) dataSnapshot.getValue())) :
                        new PurchaseItem(PurchaseItem.Type.VIP_CREDITS,0));
    }

    @Override
    public Single<PurchaseItem> getPointsCount() {
        // One-shot counterpart of fetchPointsCount.
        return getCountRef(PurchaseItem.Type.GIFT_POINTS)
                .flatMap(RxFirebase::singleValueEvent)
                .map(dataSnapshot -> dataSnapshot.exists() ?
                        new PurchaseItem(PurchaseItem.Type.GIFT_POINTS, ((Long) dataSnapshot.getValue())) :
                        new PurchaseItem(PurchaseItem.Type.GIFT_POINTS,0));
    }

    @Override
    public Completable wipePurchasedItems() {
        // Throws as soon as it is called, before any Completable exists, so the error reaches the
        // caller directly instead of through onError.
        throw new IllegalStateException("Can't wipe purchased items on the release build");
    }

    @Override
    public Single<PurchaseItem> getPurchasedItem(PurchaseItem.Type itemType) {
        // A null type throws NullPointerException from the switch, and any type other than these
        // two throws RuntimeException.
        switch(itemType) {
            case GIFT_POINTS:return getPointsCount();
            case VIP_CREDITS:return getVipCreditsCount();
            default:throw new RuntimeException("Can't support this type " + itemType);
        }
    }

    @Override
    public Completable setPurchaseCount(PurchaseItem.Type type, long count, boolean isIncrement) {
        // Reads the current balance once, then writes the computed total to the count node; for
        // example, a balance of 30 with count 10 writes 40 when incrementing and 20 when
        // decrementing.
        return getPurchasedItem(type)
                .flatMapCompletable(purchaseItem -> getCountRef(type)
                        .flatMapCompletable(countRef -> RxFirebase.setValue(
                                isIncrement ? purchaseItem.getCount() + count : purchaseItem.getCount() - count,
                                countRef)));
    }

    @Override
    public Completable purchaseProduct(String price, String productId) {
        return getPurchaseProduct(productId)
                .flatMapCompletable(purchaseProduct -> {
                    // The type comes from the first item alone, so a product needs at least one
                    // item or next() throws NoSuchElementException, and every item's count is
                    // credited under that one type.
                    final PurchaseItem.Type type = purchaseProduct.getItems().iterator().next().getType();
                    return Observable.fromIterable(purchaseProduct.getItems())
                            .map(PurchaseItem::getCount)
                            .toList()
                            .map(list -> {
                                // Counts are summed into an int; for example, STORE_CREDITS_SET_2
                                // has one item of 65, so 65 credits are added.
                                int count = 0;
                                for (Long aLong : list) {
                                    count += aLong;
                                }
                                return count;
                            })
                            .flatMapCompletable(count -> setPurchaseCount(type, count, true)
                                    .andThen(addHistory(type, count, price, productId)));
                });
    }

    /**
     * The path is the user's purchases reference, then the type's name, then count.
     */
    private Single<DatabaseReference> getCountRef(PurchaseItem.Type type) {
        return getPurchaseRef(type).map(ref -> ref.child("count"));
    }

    /**
     * The child key is type.toString(), so renaming the enum constants would change where every
     * balance and history entry is read and written.
     */
    private Single<DatabaseReference> getPurchaseRef(PurchaseItem.Type type) {
        return currentUserSessionInteractor.getUserPurchases()
                .map(ref -> ref.child(type.toString()));
    }

    private Completable addHistory(PurchaseItem.Type type, int count, String price, String productId) {
        // push creates a new child with a unique, time-ordered key, so each purchase adds an entry
        // instead of overwriting one; ServerValue.TIMESTAMP is a placeholder the server replaces
        // with its own time on write.
        return getPurchaseRef(type).map(ref -> ref.child("androidTransactions"))
                .map(DatabaseReference::push)
                .flatMapCompletable(ref -> RxFirebase.setValue(
                        new Purchase(count, price, productId).asFirebaseValue(),
                        ServerValue.TIMESTAMP,
                        ref));
    }

    private Flowable<Purchase> getHistory(PurchaseItem.Type type) {
        // Listens to child events on androidTransactions and keeps only additions, so edited or
        // removed entries are not reported. Snapshots that don't exist are dropped, as is any
        // Purchase whose priority is null.
        return getPurchaseRef(type).map(ref -> ref.child("androidTransactions"))
                .flatMapPublisher(RxFirebase::observeChilds)
                .filter(e -> e.getEventType() == EventType.CHILD_ADDED)
                .map(FirebaseChildEvent::getDataSnapshot)
                .filter(DataSnapshot::exists)
                .map(dataSnapshot -> new Purchase(dataSnapshot.getPriority(), (HashMap<String, Object>) dataSnapshot.getValue()))
                .filter(purchase -> purchase.getPriority() != null);
    }
}
