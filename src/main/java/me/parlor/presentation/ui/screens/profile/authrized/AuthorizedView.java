/*
 * Declares the dialogs the authorized screen's view must be able to show.
 */
package me.parlor.presentation.ui.screens.profile.authrized;

import com.jenshen.compat.base.view.BaseMvpView;

public interface AuthorizedView extends BaseMvpView {

    void showResetPasswordDialog();
    void showNoEmailDialog();
    void showInstructionsDialog();
}
