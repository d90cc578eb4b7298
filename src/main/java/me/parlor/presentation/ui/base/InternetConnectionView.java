/*
 * A deprecated view contract whose single callback shows an internet connection error.
 */
package me.parlor.presentation.ui.base;

@Deprecated
public interface InternetConnectionView {

    void showInternetConnectionError();
}
