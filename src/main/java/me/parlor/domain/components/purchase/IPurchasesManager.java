/*
 * Contract for fetching the stored purchase records as one list, delivered asynchronously.
 */
package me.parlor.domain.components.purchase;

import io.reactivex.Single;

import java.util.List;

import me.parlor.repositoriy.parse.tables.purchases.Purchase;

public interface IPurchasesManager {

    Single<List<Purchase>> getPurchasesInfo();

}
