/*
 * Store screen contract: the presenter sets ordered SKU details, later reads them back to price a
 * purchase, and receives point and VIP credit balances.
 */
package me.parlor.presentation.ui.screens.purchases.store;

import com.anjlab.android.iab.v3.SkuDetails;
import com.jenshen.compat.base.view.BaseMvpView;

import java.util.List;

import me.parlor.domain.data.entity.PurchaseItem;

public interface PurchasesView extends BaseMvpView{

  List<SkuDetails> getSkuDetailsList();

  void setData(List<SkuDetails> skuDetailsList);

  void onLoadedPoints(PurchaseItem count);

  void onLoadedVipCredits(PurchaseItem count);
}
