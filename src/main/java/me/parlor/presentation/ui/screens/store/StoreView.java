/*
 * Store view that displays a list of SKU details and can navigate back to the previous screen.
 */
package me.parlor.presentation.ui.screens.store;

import com.anjlab.android.iab.v3.SkuDetails;

import java.util.List;

public interface StoreView extends BaseStoreView {

    void showSkuDetailsList(List<SkuDetails> skuDetailsList);

    void gotoPreviousScreen();
}
