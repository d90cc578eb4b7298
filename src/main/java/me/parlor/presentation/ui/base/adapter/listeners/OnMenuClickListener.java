/*
 * Callback for a menu tap, passing the view and its item.
 */
package me.parlor.presentation.ui.base.adapter.listeners;

import android.view.View;

public interface OnMenuClickListener<T> {
    void onMenuClicked(View v, T item);
}
