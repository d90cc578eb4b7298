/*
 * Presenter that owns the list of loaded items and reports loading state through the data-provider
 * interface. Subclasses fill dataList and set the two flags, and the getters only read them.
 * hasNext is the inverse of isLoadComplete.
 */
package me.parlor.presentation.ui.base.presenter;

import com.jenshen.compat.base.view.BaseMvpView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.ui.base.adapter.LoaderDataProvider;

public abstract class DataProviderPresenter<View extends BaseMvpView, DATA> extends Rx2BasePresenter<View> implements LoaderDataProvider<DATA> {
    protected List<DATA> dataList;

    protected boolean isLoading = false;
    protected boolean isLoadComplete = false;

    public DataProviderPresenter(INavigator mNavigator) {
        super(mNavigator);
        initDataList();
    }

    protected void initDataList() {
        // The list is synchronized so that writes from a background thread and reads from the
        // adapter do not interleave. getData returns this same wrapper, so iterating it needs a
        // lock on the list.
        dataList = Collections.synchronizedList(new ArrayList<>());
    }

    @Override public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override public List<DATA> getData() {
        return dataList;
    }

    @Override public boolean hasNext() {
        return !isLoadComplete;
    }

    @Override public boolean isLoading() {
        return isLoading;
    }
}
