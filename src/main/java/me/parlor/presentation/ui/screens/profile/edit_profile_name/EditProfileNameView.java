/*
 * Callbacks a name-editing screen implements so its presenter can drive button state, progress and
 * name-check results.
 */
package me.parlor.presentation.ui.screens.profile.edit_profile_name;

public interface EditProfileNameView {
    void setButtonEnabled(boolean enabled);
    void showProgress();
    void hideProgress();
    void showCheckProfileNameError(String error);
    void showCheckProfileNameSuccess(String name, String id);
}
