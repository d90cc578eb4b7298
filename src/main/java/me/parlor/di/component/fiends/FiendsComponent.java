/*
 * Friends tab subcomponent without modules, so its parent graph must bind everything it needs.
 * PresenterComponent is typed with FriendsDataAdapterView and FriendsTabPresenter, and
 * injectMembers fills FriendsTabFragment.
 */
package me.parlor.di.component.fiends;

import com.jenshen.compat.base.component.presenter.PresenterComponent;

import dagger.MembersInjector;
import dagger.Subcomponent;

import me.parlor.presentation.ui.screens.favorite.FriendsDataAdapterView;
import me.parlor.presentation.ui.screens.favorite.FriendsTabFragment;
import me.parlor.presentation.ui.screens.favorite.FriendsTabPresenter;

@Subcomponent
public interface FiendsComponent extends PresenterComponent<FriendsDataAdapterView, FriendsTabPresenter>,
        MembersInjector<FriendsTabFragment> {
}
