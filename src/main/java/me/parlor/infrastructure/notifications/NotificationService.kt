/*
 * Interface to set or clear an identity; the FCM service sets each refreshed token here.
 */
package me.parlor.infrastructure.notifications

interface NotificationService {
    fun clearIdentity(identity: String)
    fun setIdentity(identity: String)
}
