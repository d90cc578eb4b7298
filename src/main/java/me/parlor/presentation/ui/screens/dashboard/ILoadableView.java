/*
 * Contract for a view that can show and hide a progress indicator.
 */
package me.parlor.presentation.ui.screens.dashboard;

public interface ILoadableView {

    void showProgress();

    void hideProgress();
}
