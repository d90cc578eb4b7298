/*
 * Places a chat can be opened from, each with the string reported for it.
 */
package me.parlor.analytics.data.tracker

enum class ChatOpenSource(val value: String) {
    PROFILE("profile"),
    CHAT_LIST("chat_list")
}
