/*
 * Unchecked error that the menu Presenter throws when the delete-account reply is not the success
 * text.
 */
package me.parlor.presentation.ui.screens.menu;

class AccountNotDeletedException extends RuntimeException {
}
