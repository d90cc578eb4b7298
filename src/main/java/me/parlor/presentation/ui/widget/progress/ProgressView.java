/*
 * MVP view contract for screens that can show and hide a progress indicator.
 */
package me.parlor.presentation.ui.widget.progress;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface ProgressView extends MvpView {

    void showProgress();

    void hideProgress();

}
