/*
 * Topic filter settings subcomponent without modules, so its parent must bind everything it needs.
 * PresenterComponent is typed with FilterView and FiltersPresenter, and injectMembers fills
 * TopicsSettingsFragment.
 */
package me.parlor.di.component.topic;

import com.jenshen.compat.base.component.presenter.PresenterComponent;

import dagger.MembersInjector;
import dagger.Subcomponent;

import me.parlor.presentation.ui.screens.topics.settting.FilterView;
import me.parlor.presentation.ui.screens.topics.settting.FiltersPresenter;
import me.parlor.presentation.ui.screens.topics.settting.TopicsSettingsFragment;

@Subcomponent
public interface TopicComponent extends PresenterComponent<FilterView, FiltersPresenter>,
        MembersInjector<TopicsSettingsFragment> {
}
