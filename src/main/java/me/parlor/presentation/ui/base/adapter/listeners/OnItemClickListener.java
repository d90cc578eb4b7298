/*
 * Callback that reports a tapped view together with the item bound to it.
 */
package me.parlor.presentation.ui.base.adapter.listeners;

import android.view.View;

public interface OnItemClickListener<Item> {
    void onItemClicked(View v, Item item);
}
