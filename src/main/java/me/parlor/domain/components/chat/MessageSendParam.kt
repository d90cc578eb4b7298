/*
 * Bundles inputs for sending a text, image or gift; all optional, VIP off, imageSize a pair of
 * Ints.
 */
package me.parlor.domain.components.chat

data class MessageSendParam(
    val message: String? = null,
    val image: String? = null,
    val giftType: Int? = null,
    val isVipMessage: Boolean = false,
    val imageSize: Pair<Int, Int>? = null
)
