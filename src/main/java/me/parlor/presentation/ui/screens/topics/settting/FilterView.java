/*
 * View contract for showing a stored call filter and an auto-accept flag, with a no-argument
 * completion callback.
 */
package me.parlor.presentation.ui.screens.topics.settting;

import com.jenshen.compat.base.view.BaseMvpView;

import me.parlor.repositoriy.settings.models.CallFilter;

public interface FilterView extends BaseMvpView {
    void showAtoAccepted(Boolean atoAccept);

    void showFilters(CallFilter callFilter);

    interface Callback {
        void action();
    }
}
