/*
 * Celebrity list subcomponent opened by IFirebaseComponent.plusCelebrityListComponent.
 * PresenterComponent is typed with CelebritiesView and CelebritiesPresenter, and injectMembers
 * fills CelebritiesFragment from the parent's bindings.
 */
package me.parlor.di.component.profile;

import com.jenshen.compat.base.component.presenter.PresenterComponent;

import dagger.MembersInjector;
import dagger.Subcomponent;

import me.parlor.presentation.ui.screens.celebrities.CelebritiesFragment;
import me.parlor.presentation.ui.screens.celebrities.CelebritiesPresenter;
import me.parlor.presentation.ui.screens.celebrities.CelebritiesView;

@Subcomponent
public interface CelebrityListComponent extends PresenterComponent<CelebritiesView, CelebritiesPresenter>,MembersInjector<CelebritiesFragment> {
}
