/*
 * Declares the chat events that can be reported; only opening a chat takes an argument, its
 * source.
 */
package me.parlor.analytics.data.tracker

interface ChatAnalyticsTracker {
    fun trackChatRequestViewed()
    fun trackChatRequestAccepted()
    fun trackChatRequestDeclined()
    fun trackChatListViewed()
    fun trackChatOpened(source: ChatOpenSource)
    fun trackChatMessageSent()
    fun trackChatGiftSent()
    fun trackChatGiftOpened()
    fun trackChatAttachmentSent()
}
