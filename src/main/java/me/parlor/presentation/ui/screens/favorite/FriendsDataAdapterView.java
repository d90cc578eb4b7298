package me.parlor.presentation.ui.screens.favorite;

import java.util.List;

import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.presentation.ui.base.adapter.BaseDataAdapterView;

/**
 * Adapter view contract that applies a list change from new and previous data.
 */
public interface FriendsDataAdapterView extends BaseDataAdapterView {

    /**
     * The order is old data (the list shown), then new data, the same as FriendsCallback's constructor.
     */
    void notifyItemMoved(List<IRelatedUser> oldData, List<IRelatedUser> newData);
}
