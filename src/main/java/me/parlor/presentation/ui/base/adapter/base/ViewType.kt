/*
 * Groups integer view-type ids by screen so adapters can switch on named constants.
 */
package me.parlor.presentation.ui.base.adapter.base

object ViewType {

    /**
     * The two shared types are negative, keeping them apart from the non-negative screen-specific
     * ids below.
     */
    const val PLACE_HOLDER_VIEW_TYPE = -1
    const val PAGING_LOADER_VIEW_TYPE = -2

    object Chat {
        const val DECORATOR_LOADING = 200
        const val DECORATOR_DATE_HEADER = 201
        const val SENDER_TEXT_MESSAGE_HOLDER = 202
        const val SENDER_PHOTO_MESSAGE_HOLDER = 203
        const val SENDER_GIFT_MESSAGE_HOLDER = 204
        const val RECEIVER_TEXT_MESSAGE_HOLDER = 205
        const val RECEIVER_PHOTO_MESSAGE_HOLDER = 206
        const val RECEIVER_GIFT_MESSAGE_HOLDER = 207
    }

    object ChatList {
        const val CHAT_INVITE = 12
        const val CHAT_VIEW_TYPE = 100
    }

    object Header {
        const val AD_VIEW_TYPE = 0
    }
}
