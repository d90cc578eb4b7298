/*
 * Chat list view contract: the base adapter view plus a single-row update callback.
 */
package me.parlor.presentation.ui.screens.chat.list;

import me.parlor.presentation.ui.base.adapter.BaseDataAdapterView;

public interface ChatListView extends BaseDataAdapterView {

    void updateAtPosition(int position);
}
