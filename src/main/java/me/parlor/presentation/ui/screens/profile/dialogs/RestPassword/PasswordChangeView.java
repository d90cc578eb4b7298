/*
 * Callback the dialog implements so the presenter can report a successful password change.
 */
package me.parlor.presentation.ui.screens.profile.dialogs.RestPassword;

import com.jenshen.compat.base.view.BaseMvpView;

public interface PasswordChangeView extends BaseMvpView {

    void onPasswordChangeComplete();
}
