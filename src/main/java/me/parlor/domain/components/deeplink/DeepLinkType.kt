/*
 * Two deep link targets: a chat by its id, or a user's profile.
 */
package me.parlor.domain.components.deeplink

sealed class DeepLinkType(){
    data class Chat(val chatId:String) : DeepLinkType()
    data class Profile(val userId:String) : DeepLinkType()
}
