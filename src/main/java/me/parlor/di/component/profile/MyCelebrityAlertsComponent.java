/*
 * Alerts subcomponent opened by IFirebaseComponent.plusMySubscriptionComponent. PresenterComponent
 * pairs CelebrityAlertsView with FollowersPresenter, and injectMembers fills
 * CelebrityAlertsActivity, all from the parent's bindings.
 */
package me.parlor.di.component.profile;

import com.jenshen.compat.base.component.presenter.PresenterComponent;

import dagger.MembersInjector;
import dagger.Subcomponent;

import me.parlor.presentation.ui.screens.celebrity_alerts.CelebrityAlertsActivity;
import me.parlor.presentation.ui.screens.celebrity_alerts.CelebrityAlertsView;
import me.parlor.presentation.ui.screens.celebrity_alerts.FollowersPresenter;

@Subcomponent
public interface MyCelebrityAlertsComponent extends PresenterComponent<CelebrityAlertsView, FollowersPresenter>, MembersInjector<CelebrityAlertsActivity> {
}
