/*
 * Turns the inputs a caller has on hand into a RoutDirection, which pairs a Screens destination
 * with a Parcelable payload for that screen. These inputs are a user id, chat model or chat
 * intent, call push, topic id, or a user, push or category model. The object keeps no state, and
 * every method is @JvmStatic so Java code can call it without INSTANCE. The profile builders
 * choose between the celebrity and the plain user profile screen, each with its own payload type.
 */
package me.parlor.presentation.naviagtor

import android.os.Parcelable

import kotlin.jvm.JvmStatic

import me.parlor.domain.components.firebase.fcm.CelebrityOnlinePushModel
import me.parlor.domain.components.firebase.fcm.DirectCallModel
import me.parlor.domain.components.user.IRelatedUser
import me.parlor.domain.data.entity.ParlorId
import me.parlor.domain.data.entity.chat.ChatIntent
import me.parlor.domain.data.entity.thread.ChatModel
import me.parlor.presentation.ui.screens.celebrities.CelebritiesData
import me.parlor.presentation.ui.screens.celebrity.CelebrityData
import me.parlor.presentation.ui.screens.profile.ProfileFromUrl
import me.parlor.presentation.ui.screens.user.ViewProfileModel
import me.parlor.repositoriy.api.models.CategoryApiModel

object RoutDirectionFactory {

    @JvmStatic
    fun createChatDirection(userId: Long): RoutDirection {
        // Only the user id is known here, so ChatModel's factory builds the chat model that the
        // chat screen receives.
        val data: Parcelable = ChatModel.Factory.openChatWithUser(userId)
        return RoutDirection(Screens.DIRECT_CHAT, data)
    }

    @JvmStatic
    fun createChatDirection(chatModel: ChatModel): RoutDirection {
        return RoutDirection(Screens.DIRECT_CHAT, chatModel)
    }

    @JvmStatic
    fun createChatDirectionWith(chatIntent: ChatIntent): RoutDirection {
        // The payload is the intent's extras, not the ChatIntent itself.
        return RoutDirection(Screens.DIRECT_CHAT, chatIntent.extras)
    }

    @JvmStatic
    fun createCallDirection(chatModel: DirectCallModel): RoutDirection {
        return RoutDirection(Screens.DIRECT_CALL, chatModel)
    }

    @JvmStatic
    fun createCelebriesDirection(topicId: Int?): RoutDirection {
        val data = CelebritiesData(topicId)
        return RoutDirection(Screens.CELEBRITIES_LIST, data)
    }

    @JvmStatic
    fun createCelebrityProfileDirection(pushModel: CelebrityOnlinePushModel): RoutDirection {
        // The first argument prefixes the object id, so id "abc" becomes "CELEBRITY_abc". The
        // IRelatedUser overload builds it the same way for celebrities.
        val data = CelebrityData(
                "CELEBRITY_" + pushModel.userObjectId,
                pushModel.senderName,
                pushModel.userObjectId
        )
        return RoutDirection(Screens.CELEBRITY_PROFILE, data)
    }

    @JvmStatic
    fun createProfileDirection(relatedUser: IRelatedUser): RoutDirection {
        // Celebrities open the celebrity profile with CelebrityData. All other users open the user
        // profile with ViewProfileModel.
        return if (relatedUser.isCelebrity) {
            val data: Parcelable = CelebrityData(
                    "CELEBRITY_" + relatedUser.parlorId.parseId,
                    relatedUser.nickname,
                    relatedUser.parlorId.parseId
            )
            RoutDirection(Screens.CELEBRITY_PROFILE, data)
        } else {
            val data: Parcelable = ViewProfileModel(
                    relatedUser.parlorId,
                    relatedUser.nickname
            )
            RoutDirection(Screens.USER_PROFILE, data)
        }
    }

    @JvmStatic
    fun createProfileDirectionWithData(profileFromUrl: ProfileFromUrl): RoutDirection {
        // This profile is built only from data parsed from a URL, with no IRelatedUser involved.
        val data: Parcelable = ViewProfileModel(
                profileFromUrl
        )
        return RoutDirection(Screens.USER_PROFILE, data)
    }

    @JvmStatic
    fun createProfileDirection(categoryApiModel: CategoryApiModel): RoutDirection {
        // Unlike the other celebrity builders, room_name is used as given, with no "CELEBRITY_"
        // prefix.
        val data: Parcelable = CelebrityData(
                categoryApiModel.room_name,
                categoryApiModel.name,
                categoryApiModel.userObjectId
        )
        return RoutDirection(Screens.CELEBRITY_PROFILE, data)
    }

    @JvmStatic
    fun createProfileDirection(
            parlorId: ParlorId, name: String): RoutDirection {
        val data: Parcelable = ViewProfileModel(parlorId, name)
        return RoutDirection(Screens.USER_PROFILE, data)
    }
}
