/*
 * Lists the operations the menu Presenter may call on its attached view: messages, progress,
 * logout and context.
 */
package me.parlor.presentation.ui.screens.menu;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface IMenuFragmentView extends MvpView {

    void showMessage(final String string);

    void showProgress();

    void hideProgress();

    void logOut();

    Context getContext();
}
