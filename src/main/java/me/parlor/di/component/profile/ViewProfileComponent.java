/*
 * User profile subcomponent opened by IFirebaseComponent.plusViewProfileComponent.
 * PresenterComponent is typed with ViewProfileView and ViewProfilePresenter, and injectMembers
 * fills ViewProfileFragment.
 */
package me.parlor.di.component.profile;

import com.jenshen.compat.base.component.presenter.PresenterComponent;

import dagger.MembersInjector;
import dagger.Subcomponent;

import me.parlor.presentation.ui.screens.user.ViewProfileFragment;
import me.parlor.presentation.ui.screens.user.ViewProfilePresenter;
import me.parlor.presentation.ui.screens.user.ViewProfileView;

@Subcomponent
public interface ViewProfileComponent extends PresenterComponent<ViewProfileView, ViewProfilePresenter>,
        MembersInjector<ViewProfileFragment> {
}
