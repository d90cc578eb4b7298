/*
 * Mirrors notification identities into the current Parse user's fcmTokens map, adding an identity
 * tagged "android" or removing it. Both paths go through withUserAndTokens, which does nothing
 * when there is no current user, and they save only after building a changed copy of the map.
 */
package me.parlor.driver.infrastructure.notifications

import java.util.HashMap

import me.parlor.infrastructure.notifications.NotificationService
import me.parlor.repositoriy.parse.tables.ParseUserWrapper

internal class ParsePersistenceNotificationService : NotificationService {
    override fun setIdentity(identity: String) {
        withUserAndTokens { user, current ->
            if (!current.containsKey(identity)) {
                val map: MutableMap<String, String> = HashMap(current)
                map[identity] = FCM_TOKEN_TYPE_ANDROID
                user.fcmTokens = map
                user.save()
            }
        }
    }

    override fun clearIdentity(identity: String) {
        withUserAndTokens { user, current ->
            if (current.containsKey(identity)) {
                val map = HashMap(current)
                map.remove(identity)
                user.fcmTokens = map
                user.save()
            }
        }
    }

    private fun withUserAndTokens(block: (ParseUserWrapper, Map<String, String>) -> Unit) {
        ParseUserWrapper.getCurrentUser()?.let {
            block.invoke(it, it.fcmTokens)
        }
    }

    companion object {
        private const val FCM_TOKEN_TYPE_ANDROID = "android"
    }
}
