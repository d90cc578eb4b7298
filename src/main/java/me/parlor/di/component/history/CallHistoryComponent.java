/*
 * Call history tab subcomponent without modules. PresenterComponent is typed with the general
 * BaseDataAdapterView rather than a screen-specific view, alongside TabCallHistoryPresenter, and
 * injectMembers fills TabCallHistoryFragment.
 */
package me.parlor.di.component.history;

import com.jenshen.compat.base.component.presenter.PresenterComponent;

import dagger.MembersInjector;
import dagger.Subcomponent;

import me.parlor.presentation.ui.base.adapter.BaseDataAdapterView;
import me.parlor.presentation.ui.screens.history.call.TabCallHistoryFragment;
import me.parlor.presentation.ui.screens.history.call.TabCallHistoryPresenter;

@Subcomponent
public interface CallHistoryComponent extends PresenterComponent<BaseDataAdapterView, TabCallHistoryPresenter>,
        MembersInjector<TabCallHistoryFragment> {
}
