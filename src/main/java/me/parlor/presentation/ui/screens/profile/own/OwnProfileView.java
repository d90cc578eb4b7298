/*
 * Callbacks an own-profile screen offers for reacting to a saved profile and sharing a profile
 * link.
 */
package me.parlor.presentation.ui.screens.profile.own;

import com.jenshen.compat.base.view.BaseMvpView;

import me.parlor.domain.data.entity.ParlorUser;

public interface OwnProfileView extends BaseMvpView {
    void onProfileSave(ParlorUser parlorUser);

    void shareProfileIntent(String url);
}
