/*
 * Purchase history subcomponent opened by IFirebaseComponent.plusPurchasesHistoryComponent, with
 * no modules of its own. PresenterLceComponent is typed with PurchaseHistoryModel,
 * PurchasesHistoryView and PurchasesHistoryPresenter, and injectMembers fills
 * PurchasesHistoryActivity from the parent's bindings.
 */
package me.parlor.di.component.purcheses;

import com.jenshen.compat.base.component.presenter.PresenterLceComponent;

import dagger.MembersInjector;
import dagger.Subcomponent;

import me.parlor.domain.data.entity.purchases.PurchaseHistoryModel;
import me.parlor.presentation.ui.screens.purchases.history.PurchasesHistoryActivity;
import me.parlor.presentation.ui.screens.purchases.history.PurchasesHistoryPresenter;
import me.parlor.presentation.ui.screens.purchases.history.PurchasesHistoryView;

@Subcomponent
public interface PurchasesHistoryComponent extends PresenterLceComponent<PurchaseHistoryModel, PurchasesHistoryView, PurchasesHistoryPresenter>,
    MembersInjector<PurchasesHistoryActivity> {

}
