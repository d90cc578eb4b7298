/*
 * Pairs a purchase record with its product description. Two models are equal when their purchases
 * have equal priority values, and the hash uses the same value, so equals and hashCode agree. The
 * product plays no part in either.
 */
package me.parlor.domain.data.entity.purchases;

import me.parlor.domain.data.entity.PurchaseProduct;
import me.parlor.repositoriy.firebase.entity.purchase.Purchase;

public class PurchaseHistoryModel {

    private final Purchase purchase;
    private final me.parlor.domain.data.entity.PurchaseProduct purchaseProduct;

    public PurchaseHistoryModel(Purchase purchase, PurchaseProduct purchaseProduct) {
        this.purchase = purchase;
        this.purchaseProduct = purchaseProduct;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PurchaseHistoryModel that = (PurchaseHistoryModel) o;

        // The priority must be non-null here, since equals is called on it.
        return purchase.getPriority().equals(that.purchase.getPriority());
    }

    @Override
    public int hashCode() {
        return purchase.getPriority().hashCode();
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public PurchaseProduct getPurchaseProduct() {
        return purchaseProduct;
    }
}
