package me.parlor.presentation.ui.screens.favorite;

import java.util.List;

import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.presentation.ui.base.adapter.BaseDataAdapterView;

/**
 * Adapter view contract that applies a list change from new and previous data.
 */
public interface FriendsDataAdapterView extends BaseDataAdapterView {

    /**
     * The order is new data, then old data, which is the reverse of FriendsCallback's constructor.
     */
    void notifyItemMoved(List<IRelatedUser> newData, List<IRelatedUser> oldData);
}
