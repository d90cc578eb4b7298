/*
 * Loads every row of the Parse "Purchases" class lazily: the query runs only when the returned
 * Single is subscribed, on whatever scheduler the caller picks.
 */
package me.parlor.domain.components.purchase;

import com.parse.ParseQuery;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import me.parlor.domain.data.errors.NoInternetException;
import me.parlor.repositoriy.parse.tables.purchases.Purchase;

public class PurchasesManager implements IPurchasesManager {

    @Inject
    public PurchasesManager() {
    }

    @Override
    public Single<List<Purchase>> getPurchasesInfo() {
        return Single.fromCallable(() -> {
            ParseQuery<Purchase> query = ParseQuery.getQuery("Purchases");
            try {
                return query.find();
            }catch (Exception e) {
                throw new NoInternetException();
            }
        });
    }

}
