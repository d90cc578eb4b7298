package me.parlor.presentation.ui.base.adapter;

import java.util.List;

/**
 * Provides info about pagination data set inside adapter.
 */

public interface LoaderDataProvider<DATA> {

    /**
     * @return amount of loaded items
     */
    int getItemsCount();

    /**
     * Items that loaded to this moment
     *
     * @return loaded data
     */
    List<DATA> getData();

    /**
     * @return amount of items that loaded by one request
     */
    int getPerPageCount();

    /**
     * @return {@code true} if loader inside adapter is loading for now
     */
    boolean isLoading();

    /**
     * @return {@code true} if there are data to load
     */
    boolean hasNext();

    /**
     *
     * @return {@code true} if there is no some items in data set
     */
    boolean isEmpty();

    /**
     * Try to loads next in set of data that have pagination
     */
    void onNext();

    /**
     * Call inside adapter
     * Clear all loaded data end restore loading.
     */
    void reload();
}
