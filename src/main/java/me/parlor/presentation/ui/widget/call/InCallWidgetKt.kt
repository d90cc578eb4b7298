/*
 * Declares an empty class with no members, body or behaviour.
 */
package me.parlor.presentation.ui.widget.call

class InCallWidgetKt
