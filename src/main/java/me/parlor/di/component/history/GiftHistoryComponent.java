/*
 * Dagger subcomponent for the gift history screen: it pairs the presenter component contract for a
 * BaseDataAdapterView and GiftHistoryPresenter with member injection into TabGiftHistoryFragment.
 */
package me.parlor.di.component.history;

import com.jenshen.compat.base.component.presenter.PresenterComponent;

import dagger.MembersInjector;
import dagger.Subcomponent;

import me.parlor.presentation.ui.base.adapter.BaseDataAdapterView;
import me.parlor.presentation.ui.screens.history.gift.GiftHistoryPresenter;
import me.parlor.presentation.ui.screens.history.gift.TabGiftHistoryFragment;

@Subcomponent
public interface GiftHistoryComponent extends PresenterComponent<BaseDataAdapterView,GiftHistoryPresenter>,
        MembersInjector<TabGiftHistoryFragment> {
}
