/*
 * Callback that reports a long-pressed view and its bound element.
 */
package me.parlor.presentation.ui.base.adapter.listeners;

import android.view.View;

public interface OnItemLongClickListener<Element> {
    void onItemLongClicked(View v, Element element);
}
