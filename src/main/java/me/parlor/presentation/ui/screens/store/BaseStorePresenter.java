/*
 * Base presenter for store screens that ties a billing processor's lifetime to the attached view.
 * attachView gets the purchase manager from the app component and builds a BillingProcessor from
 * the view's context and the manager's license key, with this presenter as its callback handler.
 * detachView releases the processor. The four billing callbacks are empty defaults for subclasses
 * to override. The host must pass activity results through handleActivityResult, which needs
 * attachView to have run first.
 */
package me.parlor.presentation.ui.screens.store;

import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import me.parlor.app.ParlorApp;
import me.parlor.domain.components.purchase.store.IPurchaseManager;

public abstract class BaseStorePresenter<T extends BaseStoreView>
        extends MvpBasePresenter<T> implements BillingProcessor.IBillingHandler {

    /**
     * Both fields are assigned in attachView and are null before the first attach.
     */
    protected IPurchaseManager mPurchaseService;
    protected BillingProcessor mBillingProcessor;

    @Override
    public void attachView(T view) {
        super.attachView(view);
        mPurchaseService = ParlorApp.get().getFireBaseComponent().provideStoreManager();
        mBillingProcessor = new BillingProcessor(view.getContext(), mPurchaseService.getLicenseKey(), this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        mBillingProcessor.release();
    }

    @Override
    public void onBillingInitialized() {
        //override if needed
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        //override if needed
    }

    @Override
    public void onPurchaseHistoryRestored() {
        //override if needed
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        //override if needed
    }


    /**
     * Returns the billing library's answer to whether it handled this result. Forward
     * onActivityResult here so purchase flows can complete.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return mBillingProcessor.handleActivityResult(requestCode, resultCode, data);
    }
    protected abstract void onProductConsumed(String productId, TransactionDetails details);

}
