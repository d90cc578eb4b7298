/*
 * View contract that lets the presenter request a list refresh with a delay value.
 */
package me.parlor.presentation.ui.screens.celebrity_alerts;

import com.jenshen.compat.base.view.BaseMvpView;

public interface CelebrityAlertsView extends BaseMvpView {

    void notifyDataSetChanged(long delay);
}
