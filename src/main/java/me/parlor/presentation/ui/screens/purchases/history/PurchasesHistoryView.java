/*
 * Contract for the purchase history screen: standard load, content and error view methods for
 * PurchaseHistoryModel.
 */
package me.parlor.presentation.ui.screens.purchases.history;

import com.jenshen.compat.base.view.BaseLceMvpView;

import me.parlor.domain.data.entity.purchases.PurchaseHistoryModel;

public interface PurchasesHistoryView extends BaseLceMvpView<PurchaseHistoryModel> {
}
