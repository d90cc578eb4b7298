/*
 * Celebrity grid view contract: list refresh with resize flag and delay.
 */
package me.parlor.presentation.ui.screens.celebrities;

import com.jenshen.compat.base.view.BaseMvpView;

public interface CelebritiesView extends BaseMvpView {
    void notifyDataSetChanged(boolean resizeList, int delay);
}
