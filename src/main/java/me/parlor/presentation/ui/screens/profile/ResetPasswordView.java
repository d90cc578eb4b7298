/*
 * Outcome callbacks the reset-password presenter uses to show its two result dialogs.
 */
package me.parlor.presentation.ui.screens.profile;

import com.jenshen.compat.base.view.BaseMvpView;

public interface ResetPasswordView extends BaseMvpView {
     void showInstructionsDialog();

     void showNoEmailDialog();
}
