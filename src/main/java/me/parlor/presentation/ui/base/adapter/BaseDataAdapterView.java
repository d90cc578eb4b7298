package me.parlor.presentation.ui.base.adapter;

import com.jenshen.compat.base.view.BaseMvpView;

/**
 * Base view for adapter that contains data set
 */

public interface BaseDataAdapterView extends BaseMvpView {

    /**
     * On change data set
     */
    void notifyDataSetChanged(long currentCount);
}
