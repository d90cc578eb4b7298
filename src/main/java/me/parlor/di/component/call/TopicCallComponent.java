/*
 * Call screen subcomponent with no modules of its own, so every binding comes from the parent.
 * PresenterComponent is typed with CallView and TopicCallPresenter, and MembersInjector adds
 * injectMembers for TopicCallActivity.
 */
package me.parlor.di.component.call;

import com.jenshen.compat.base.component.presenter.PresenterComponent;

import dagger.MembersInjector;
import dagger.Subcomponent;

import me.parlor.presentation.ui.screens.call.topick.CallView;
import me.parlor.presentation.ui.screens.call.topick.TopicCallActivity;
import me.parlor.presentation.ui.screens.call.topick.TopicCallPresenter;

@Subcomponent
public interface TopicCallComponent extends PresenterComponent<CallView, TopicCallPresenter>, MembersInjector<TopicCallActivity> {
}
