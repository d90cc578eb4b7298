/*
 * Declares the callbacks a celebrity profile screen offers its presenter, on top of the base MVP
 * and progress contracts: showing the user, load errors, online and following state, the VIP pass
 * price, VIP mode and the store screen.
 */
package me.parlor.presentation.ui.screens.celebrity;

import com.jenshen.compat.base.view.BaseMvpView;

import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.presentation.ui.widget.progress.ProgressView;

public interface CelebrityProfileView extends BaseMvpView, ProgressView {

    void showCelebrity(IRelatedUser user);

    void showLoadingCelebrityError(String message);

    void showCelebrityOnline(Boolean isOnline);

    void showIsFollowing(Boolean isFollowing);

    void showVipPassPrice(long priceStars);

    void onVipFanModeActivated();

    void cancelEnterToVipClub();

    void showStoreScreen();
}
