/*
 * A mutable holder of a string resource id and a message text.
 */
package me.parlor.presentation.ui.base.adapter;

public class EmptyState {

    public int stringRes;

    public String message;

}
