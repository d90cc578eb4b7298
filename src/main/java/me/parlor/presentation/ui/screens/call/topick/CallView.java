/*
 * Defines what the topic-call screen must show in response to its presenter: a premium prompt,
 * toasts, friend status, the loaded gift list and gift-sending events.
 */
package me.parlor.presentation.ui.screens.call.topick;

import com.jenshen.compat.base.view.BaseMvpView;

import java.util.List;

import me.parlor.domain.data.entity.purchases.GiftModel;

public interface CallView extends BaseMvpView {
    void showPremiumScreen();
    void showToast(String s);
    void setFriend(boolean status);
    void onLoadedPurchases(List<GiftModel> purchaseModels);
    void onGiftSent();
    void sendGiftEvent(GiftModel giftModel);
}
