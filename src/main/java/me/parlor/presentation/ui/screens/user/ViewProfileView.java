/*
 * Declares the callbacks ViewProfilePresenter drives on the profile screen, beyond BaseMvpView's
 * progress hooks: showing a user, the gift list, gift results, load errors, the hand-off to a
 * direct call and the two block alerts.
 */
package me.parlor.presentation.ui.screens.user;

import com.jenshen.compat.base.view.BaseMvpView;

import java.util.List;

import me.parlor.domain.components.firebase.fcm.DirectCallModel;
import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.domain.data.entity.purchases.GiftModel;

public interface ViewProfileView extends BaseMvpView {
    void showRelatedUser(IRelatedUser relatedUser);

    void onLoadedPurchases(List<GiftModel> purchases);

    void onGiftSent();

    void showStoreScreen();

    void showLoadingError(String message);

    void gotoDirectCallScreen(DirectCallModel callModel);

    void showAlertBlockedByRemoteUser();

    void showAlertBlockedByLocalUser();
}
