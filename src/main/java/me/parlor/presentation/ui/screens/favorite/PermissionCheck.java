/*
 * Callback the presenter invokes before loading the ALL tab.
 */
package me.parlor.presentation.ui.screens.favorite;

public interface PermissionCheck {
    void checkPermission();
}
