/*
 * View contract for store screens, supplying the Context the presenter needs to create its billing
 * processor.
 */
package me.parlor.presentation.ui.screens.store;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BaseStoreView extends MvpView {

    Context getContext();
}
