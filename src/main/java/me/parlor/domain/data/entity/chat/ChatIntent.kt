/*
 * Builds an Android Intent whose extras carry a chat's id, title and gift type, plus the
 * companion's id and relationship flags, all written once in init from the constructor values.
 * withUser then overwrites the user extras from a profile source. The from factories rebuild an
 * intent either from a push message or from a Bundle holding these same extra keys.
 */
package me.parlor.domain.data.entity.chat

import android.content.Intent
import android.os.Bundle
import android.util.Log
import me.parlor.domain.components.firebase.fcm.MessageReceivedPushModel
import me.parlor.presentation.ui.screens.user.ViewProfileFragment
import me.parlor.repositoriy.cache.db.entity.PushMessage

class ChatIntent(
    val chatId: String? = null,
    val title: String? = null,
    val giftType: Int? = null,
    val userId: String? = null,
    val isFavorite : Boolean = false,
    val isBlocked: Boolean = false,
    val isFriend: Boolean = false,
    val isVip: Boolean = false
) : Intent() {

    init {
        putExtra(KEY_CHAT_ID, chatId)
        putExtra(KEY_CHAT_TITLE, title)
        // A null gift type is stored as -1, the same default that from(Bundle) reads back.
        putExtra(KEY_CHAT_GIFT, giftType ?: -1)
        putExtra("userId", userId)
        putExtra("isFavorite", isFavorite)
        putExtra("isBlocked", isBlocked)
        putExtra("isFriend", isFriend)
        putExtra("isVip", isVip)
    }

    /**
     * Writes only the extras; the constructor properties keep the values the intent was built
     * with, and a null user or related user puts null values rather than false.
     */
    fun withUser(user: ViewProfileFragment.IUserSource?): ChatIntent {
        putExtra("userId", user?.userId_2?.parseId)
        putExtra("isFavorite", user?.relatedUser?.isFavorite)
        putExtra("isBlocked", user?.relatedUser?.isBlocked)
        putExtra("isFriend", user?.relatedUser?.isFriend)
        putExtra("isVip", user?.relatedUser?.isVipCelebrity)
        return this
    }

    companion object {
        private const val KEY_CHAT_ID = "KEY_CHAT_ID"
        private const val KEY_CHAT_TITLE = "KEY_CHAT_TITLE"
        private const val KEY_CHAT_GIFT = "KEY_CHAT_GIFT"

        /**
         * Both push factories set only the chat id, so every other extra takes its constructor
         * default.
         */
        fun from(data: PushMessage): ChatIntent {
            Log.e("ChatIntent", "with old chatId: ${data.chatId}")
            return ChatIntent(chatId = data.chatId)
        }

        fun from(pushMessage: MessageReceivedPushModel) : ChatIntent {
            Log.e("ChatIntent", "with old chatId: ${pushMessage.threadObjectId}")
            return ChatIntent(chatId = pushMessage.threadObjectId)
        }

        fun from(bundle: Bundle): ChatIntent {
            val userId = bundle.getString("userId")
            val chatId = bundle.getString(KEY_CHAT_ID)
            val title = bundle.getString(KEY_CHAT_TITLE)
            // Missing extras fall back to the same defaults used when writing, so an absent gift
            // comes back as -1 rather than null and init stores -1 again.
            val giftType = bundle.getInt(KEY_CHAT_GIFT, -1)
            val isFavorite = bundle.getBoolean("isFavorite", false)
            val isBlocked = bundle.getBoolean("isBlocked", false)
            val isFriend = bundle.getBoolean("isFriend", false)
            val isVip = bundle.getBoolean("isVip", false)
            return ChatIntent(chatId, title, giftType, userId, isFavorite, isBlocked, isFriend, isVip)
        }
    }
}
