/*
 * Lists the history pager's tabs; their declaration order sets each tab's page position.
 */
package me.parlor.presentation.ui.screens.history;

public enum HistoryTab {
    TOPIC, DIRECT_CALL
};
