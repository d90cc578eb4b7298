/*
 * Events the topic call view model emits to its screen; GiftSent is the only one.
 */
package me.parlor.presentation.ui.screens.call.topick

sealed class TopicCallActions {
    data object GiftSent : TopicCallActions()
}
