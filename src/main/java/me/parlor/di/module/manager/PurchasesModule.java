/*
 * Provides IPurchasesManager as a new PurchasesManager on each request, because the method carries
 * no scope annotation.
 */
package me.parlor.di.module.manager;

import dagger.Module;
import dagger.Provides;

import me.parlor.domain.components.purchase.IPurchasesManager;
import me.parlor.domain.components.purchase.PurchasesManager;

@Module
public class PurchasesModule {

    @Provides
    IPurchasesManager providePurchasesManager(){
        return new PurchasesManager();
    }
}
