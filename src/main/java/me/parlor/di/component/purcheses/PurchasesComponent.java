/*
 * Dagger subcomponent that supplies the presenter for the purchases view and injects members into
 * PurchasesActivity, through the PresenterComponent and MembersInjector interfaces it extends.
 */
package me.parlor.di.component.purcheses;

import com.jenshen.compat.base.component.presenter.PresenterComponent;

import dagger.MembersInjector;
import dagger.Subcomponent;

import me.parlor.presentation.ui.screens.purchases.store.PurchasesActivity;
import me.parlor.presentation.ui.screens.purchases.store.PurchasesPresenter;
import me.parlor.presentation.ui.screens.purchases.store.PurchasesView;

@Subcomponent
public interface PurchasesComponent extends PresenterComponent<PurchasesView, PurchasesPresenter>,
        MembersInjector<PurchasesActivity> {

}
