/*
 * Celebrity profile subcomponent opened by IFirebaseComponent.plusCelebrityProfileComponent, with
 * no modules. PresenterComponent is typed with CelebrityProfileView and CelebrityProfilePresenter,
 * and injectMembers fills CelebrityProfileFragment from the parent's bindings.
 */
package me.parlor.di.component.profile;

import com.jenshen.compat.base.component.presenter.PresenterComponent;

import dagger.MembersInjector;
import dagger.Subcomponent;

import me.parlor.presentation.ui.screens.celebrity.CelebrityProfileFragment;
import me.parlor.presentation.ui.screens.celebrity.CelebrityProfilePresenter;
import me.parlor.presentation.ui.screens.celebrity.CelebrityProfileView;

@Subcomponent
public interface CelebrityProfileComponent extends PresenterComponent<CelebrityProfileView, CelebrityProfilePresenter>,
        MembersInjector<CelebrityProfileFragment> {
}
